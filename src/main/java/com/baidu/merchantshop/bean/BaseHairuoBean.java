/*
 * Holds a redirect flag, redirect URL and integer status inherited by the response beans.
 */
package com.baidu.merchantshop.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class BaseHairuoBean implements INonProguard, Serializable {
    public boolean redirect;
    public String redirecturl;
    public int status;
}
