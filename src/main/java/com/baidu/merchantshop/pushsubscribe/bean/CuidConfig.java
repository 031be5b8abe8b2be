/*
 * Pairs a type code with a status code; a list of these goes into the save request.
 */
package com.baidu.merchantshop.pushsubscribe.bean;

import com.baidu.commonlib.INonProguard;

public class CuidConfig implements INonProguard {
    public int configType;
    public int configStatus;
}
