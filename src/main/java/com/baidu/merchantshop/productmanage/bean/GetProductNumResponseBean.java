/*
 * Response listing product counts per state, each as a state string with its count; isEmpty is
 * true when the list is null or has no entries.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * 商品数量响应Bean
 */
public class GetProductNumResponseBean extends BaseHairuoBean {

    public List<ItemNum> data;

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public static class ItemNum implements INonProguard {
        public String spuStateStr;                // 商品状态
        public int spuCount;                      // 商品数量
    }

}
