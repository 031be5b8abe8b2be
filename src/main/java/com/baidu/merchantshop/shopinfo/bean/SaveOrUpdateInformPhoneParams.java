/*
 * Request parameters for saving reminder phone settings, filled from a GetInformPhoneResponseBean.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

import java.util.List;

public class SaveOrUpdateInformPhoneParams extends BaseHairuoParams {

    // 订单提醒
    public Inform orderInform;

    // 售后提醒
    public Inform afterSaleInform;

    // 库存提醒
    public Inform stockInform;

    /**
     * The constructor never fills this list, so the caller must set it when needed.
     */
    public List<GetInformPhoneResponseBean.DownloadInform> orderDownloadInform;

    /**
     * The stock reminder comes from the response's stock warning getter. Any argument that is not
     * that response type leaves all four fields null.
     */
    public SaveOrUpdateInformPhoneParams(Object obj) {
        if (obj instanceof GetInformPhoneResponseBean) {
            GetInformPhoneResponseBean responseBean = (GetInformPhoneResponseBean) obj;
            this.orderInform = responseBean.getOrderInform();
            this.afterSaleInform = responseBean.getAfterSaleInform();
            this.stockInform = responseBean.getStockWarningInform();
        }
    }
}
