/*
 * Request body for a service status update, carrying shop and service ids with int serviceStatus
 * and operateType codes.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class UpdateServiceStatusRequest extends JmyBaseRequest implements INonProguard {

    public long shopId;
    public String serviceId;

    public String optServiceId;
    public int serviceStatus;

    public int operateType;
}
