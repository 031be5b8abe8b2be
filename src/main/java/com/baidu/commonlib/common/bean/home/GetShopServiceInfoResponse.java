/*
 * Data holder for a shop's customer-service result: one ServiceInfo, one ShopInfo, and a list of
 * ShopInfo. getShopInfo searches that list by shop ID.
 */
package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * 获取店铺客服信息接口
 */
public class GetShopServiceInfoResponse implements INonProguard{
    /**
     * 客服信息
     */
    public ServiceInfo serviceInfo;
    /**
     * 店铺信息
     */
    public ShopInfo shopInfo;
    /**
     * 店铺信息list
     */
    public List<ShopInfo> shopInfoList;

    /**
     * Scans the list in order and returns the first entry whose shopId equals the argument.
     * Returns null when the list is null or nothing matches; the single shopInfo field is never
     * consulted.
     */
    public ShopInfo getShopInfo(long shopId) {
        if(shopInfoList != null) {
            for(ShopInfo shopInfo : shopInfoList) {
                if(shopInfo.shopId == shopId) {
                    return shopInfo;
                }
            }
        }
        return null;
    }

    public static class ServiceInfo implements INonProguard{
        /**
         * 服务状态
         */
        public int serviceStatus;
        /**
         * 服务 ID
         */
        public String serviceId;
        /**
         * 是否开启聊天功能
         */
        public int isOpen;
        /**
         * 客服最大接待数
         */
        public long maxSessionNum;
    }
    /**
     * If the list holds duplicate shopId values, getShopInfo returns the first one.
     */
    public static class ShopInfo implements INonProguard {
        /**
         * 店铺 ID
         */
        public long shopId;
        /**
         * 店铺名称
         */
        public String name;
        /**
         * 店铺 logo
         */
        public String logo;
        /**
         * 店铺描述
         */
        public String description;
        /**
         * 卖家电话
         */
        public String phoneNumber;
    }
}
