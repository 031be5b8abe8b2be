package com.baidu.merchantshop.school.casecenter.bean;

import com.baidu.merchantshop.bean.BaseWutongParams;

/**
 * Request for a single case's detail, keyed by a string id.
 */
public class GetCaseTobInfoParams extends BaseWutongParams {
    /**
     * A string here, while case tag ids are long.
     */
    public String id;
}
