/*
 * One specification entry pairing an option name with its chosen value.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class Spec implements Serializable, INonProguard {
    public String optionName;

    public String value;
}
