/*
 * Response holding one shop ID with its integer auto-reform status; isEmpty is true only when data
 * itself is absent.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class GetAutoReformResponseBean extends BaseHairuoBean {

    public static class Data implements INonProguard {
        public long shopId;
        public int autoReformStatus;
    }

    public Data data;

    public boolean isEmpty() {
        return data == null;
    }
}
