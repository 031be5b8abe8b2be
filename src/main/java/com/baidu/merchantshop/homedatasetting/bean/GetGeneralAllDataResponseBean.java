package com.baidu.merchantshop.homedatasetting.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.home.bean.HomeItem;

import java.util.List;

/**
 * Reply of the home data items the merchant can choose from.
 */
public class GetGeneralAllDataResponseBean extends BaseHairuoBean {
    /**
     * Null when the reply has no data; HomeDataEditActivity treats that as empty.
     */
    public List<HomeItem> data;
}
