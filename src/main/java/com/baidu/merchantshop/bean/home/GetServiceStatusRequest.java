/*
 * Request body with shopId, serviceId, optServiceId and a boolean queryOfflineWarningPop flag.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class GetServiceStatusRequest extends JmyBaseRequest implements INonProguard {

    public long shopId;
    public String serviceId;

    public String optServiceId;

    public boolean queryOfflineWarningPop;
}
