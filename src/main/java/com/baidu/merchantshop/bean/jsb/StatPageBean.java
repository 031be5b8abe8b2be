/*
 * Carries one public page name string, null until assigned.
 */
package com.baidu.merchantshop.bean.jsb;

import com.baidu.commonlib.INonProguard;

public class StatPageBean implements INonProguard {
    public String pageName;
}
