/*
 * Plain holder of a type code, a title and a timestamp.
 */
package com.baidu.merchantshop.mvvmdemo;

public class DemoInfo {
    public int type;
    public String title;
    public long timestamp;
}
