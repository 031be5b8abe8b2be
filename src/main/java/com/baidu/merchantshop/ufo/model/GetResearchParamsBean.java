/*
 * Request parameters for fetching a questionnaire. The caller gives the survey enum, and the
 * constructor reads the device CUID from the shared application context, so that context must
 * already be set.
 */
package com.baidu.merchantshop.ufo.model;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * @description: 获取问卷接口请求参数
 */
public class GetResearchParamsBean extends BaseHairuoParams {


    public String cuid;
    public String osType = "1";
    public int npsEnum;

    public GetResearchParamsBean(int npsEnum) {
        this.npsEnum = npsEnum;
        cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
    }

}
