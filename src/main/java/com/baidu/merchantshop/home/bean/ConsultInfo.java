/*
 * Holds a consumer id and an int value named switcher.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

public class ConsultInfo implements INonProguard {

    /**
     * consumer id
     */
    public long consumerId;

    public int switcher;
}
