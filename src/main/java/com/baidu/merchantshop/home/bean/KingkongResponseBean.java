/*
 * Response carrying a list of HomeItem entries in data, on top of BaseHairuoBean.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class KingkongResponseBean extends BaseHairuoBean {

    public List<HomeItem> data;


}
