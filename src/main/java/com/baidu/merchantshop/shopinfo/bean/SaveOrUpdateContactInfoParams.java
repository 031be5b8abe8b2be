/*
 * Request body for saving contact settings in one call: sale phones, two consult settings, custom
 * WeChat, after-sale address and four reminder settings. Every field starts null until the caller
 * sets it.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

// 保存联系方式请求参数
public class SaveOrUpdateContactInfoParams extends BaseHairuoParams {
    public BeforeSalePhoneVo beforeSalePhoneVo;
    public AfterSalePhoneVo afterSalePhoneVo;
    public CommonConsultVo commonConsultVo;
    public DxdConsultVo dxdConsultVo;
    //   自定义微信号设置
    public Wechat wechat;
    //   售后地址
    public Address address;

    // 订单提醒
    public Inform orderInform;
    // 售后提醒
    public Inform afterSaleInform;
    // 库存提醒
    public Inform stockInform;
    // 下单验证提醒
    public Inform orderDownloadVerify;
}
