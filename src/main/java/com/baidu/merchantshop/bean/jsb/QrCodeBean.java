/*
 * Carries a single public qrcode string with no accessors or checks.
 */
package com.baidu.merchantshop.bean.jsb;

import com.baidu.commonlib.INonProguard;

public class QrCodeBean implements INonProguard {
    public String qrcode;

}
