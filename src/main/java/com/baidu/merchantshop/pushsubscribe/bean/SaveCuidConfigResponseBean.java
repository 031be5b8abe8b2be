/*
 * Save-config response: a status code and a boolean data result.
 */
package com.baidu.merchantshop.pushsubscribe.bean;

import com.baidu.commonlib.INonProguard;

public class SaveCuidConfigResponseBean implements INonProguard {
    public int status;
    public boolean data;
}
