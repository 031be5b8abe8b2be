package com.baidu.merchantshop.homedatasetting.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

/**
 * Reply of the home data items the merchant can choose from.
 */
public class GetGeneralAllDataResponseBean extends BaseHairuoBean {
}
