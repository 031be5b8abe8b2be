/*
 * Holds one text value, which DemoItemBinder writes into a list row.
 */
package com.baidu.merchantshop.mvvmdemo;

public class DemoBean {
    public String text;
}
