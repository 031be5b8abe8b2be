/*
 * Request body carrying a long shopId and a string serviceId.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class GetConsultStatisticInfoRequest extends JmyBaseRequest implements INonProguard {

    public long shopId;
    public String serviceId;
}
