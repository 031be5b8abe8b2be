package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.commonlib.common.bean.ServiceStatusBean;

import java.util.List;

/**
 * 初始化店铺接口
 */
public class InitShopResponse implements INonProguard {
    /**
     * 客服id
     */
    public String serviceId;
    /**
     * 操作人客服id
     */
    public String optServiceId;
    /**
     * 可选的服务状态
     */
    public List<ServiceStatusBean> serviceStatusList;
}
