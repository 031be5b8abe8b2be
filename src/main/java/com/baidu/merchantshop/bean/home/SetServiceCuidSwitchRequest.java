/*
 * Request body whose four fields, including status, are all strings: serviceId, os, status and
 * cuid.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class SetServiceCuidSwitchRequest extends JmyBaseRequest implements INonProguard {

    public String serviceId;
    public String os;
    public String status;
    public String cuid;
}
