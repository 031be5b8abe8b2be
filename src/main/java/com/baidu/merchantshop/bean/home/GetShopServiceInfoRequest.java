/*
 * Request body carrying a shopId and the serviceId and optServiceId strings for fetching shop
 * service info.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class GetShopServiceInfoRequest extends JmyBaseRequest implements INonProguard {

    public long shopId;
    public String serviceId;

    public String optServiceId;
}
