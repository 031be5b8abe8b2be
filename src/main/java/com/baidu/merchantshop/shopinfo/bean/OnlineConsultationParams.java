/*
 * Request parameters that wrap a CommonConsultVo; any other argument, including null, leaves
 * commonConsultVo null.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class OnlineConsultationParams extends BaseHairuoParams {
    public CommonConsultVo commonConsultVo;

    public OnlineConsultationParams(Object obj) {
        if (obj instanceof CommonConsultVo) {
            this.commonConsultVo = (CommonConsultVo) obj;
            if (commonConsultVo.consult != null) {
                // Clears localUsingSelected on the passed object itself, not on a copy, so the
                // caller's instance changes too.
                commonConsultVo.consult.localUsingSelected = null;
            }
        }
    }
}
