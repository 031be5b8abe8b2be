package com.baidu.merchantshop.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;

import java.util.List;

/**
 * Request body base; fields are public so they serialize by name and must not be renamed.
 */
public class BaseHairuoParams implements INonProguard {

    // [必须传]0 : 未定义， 1: 外卖， 2：到店
    public int scene = 2;
    // [必须传] 客户端在白名单中
    public Item item = new Item();
    // [必须传] 外卖或者到店appid（固定）
    public long appId;
    // [必须传] 外卖或者到店subAppId（固定）
    public long subAppId;
    // [非必须] 不传根据商户名搜索 传了根据shopId精准搜索
    public long shopId;
    // [非必须]如果传递 根据id穿透 分店凤巢id
    public Long subShopId;

    /**
     * Fills the app ids and shopId from the current merchant at construction time, so a merchant
     * switch later does not update an existing instance.
     */
    public BaseHairuoParams() {
        String merchantName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        final MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantName);
        // When no merchant matches, appId, subAppId and shopId stay 0.
        if (merchantItem != null) {
            appId = merchantItem.appId;
            subAppId = merchantItem.subAppId;
            shopId = merchantItem.getShopId();
        }
    }

    /**
     * Client descriptor; ids stays null unless the caller sets it.
     */
    public static class Item implements INonProguard {
        // ios： 1 、Android： 2
        public int osType = 1;
        // [必须传] 老版本为0  留资系统为1
        public int appType = 1;
        // [必须传] 客户端版本号
        public String appVersion = "3.28.1";
        // [可选] 默认传 227
        public long appVersionCode = 227;
        // [必须传] 商户id列表 使用哪个商户自己的id传对应的id列表
        public List<Long> ids;

        public Item() {

        }
    }

}
