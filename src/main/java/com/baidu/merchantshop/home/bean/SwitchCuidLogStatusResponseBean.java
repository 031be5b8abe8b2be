/*
 * Holds a response whose data carries one cuid string that only code in this package can read
 * directly.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

public class SwitchCuidLogStatusResponseBean implements INonProguard {

    public Data data;

    public static class Data implements INonProguard {
        String cuid;
    }
}
