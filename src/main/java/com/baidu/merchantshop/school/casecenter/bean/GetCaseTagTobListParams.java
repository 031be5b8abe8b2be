package com.baidu.merchantshop.school.casecenter.bean;

import com.baidu.merchantshop.bean.BaseWutongParams;

/**
 * Request for the case tag lists; it carries only the base fields.
 */
public class GetCaseTagTobListParams extends BaseWutongParams {
}
