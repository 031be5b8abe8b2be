/*
 * Request body with a shop id plus service and opt service ids for leaving a session.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class LeaveSessionRequest extends JmyBaseRequest implements INonProguard {

    public long shopId;
    public String serviceId;
    public String optServiceId;
}
