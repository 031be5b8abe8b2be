/*
 * Offline confirmation body; the caller sets confirmType, while terminalType starts at 2 unless it
 * is changed.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class ServiceOfflineConfirmRequest extends JmyBaseRequest implements INonProguard {

    public long shopId;
    public String serviceId;
    public String optServiceId;
    public int confirmType;
    public int terminalType = 2;

}
