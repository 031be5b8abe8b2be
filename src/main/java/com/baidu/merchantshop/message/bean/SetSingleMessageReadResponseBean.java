package com.baidu.merchantshop.message.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

/**
 * Reply to marking messages read: whether the category has no unread message left.
 */
public class SetSingleMessageReadResponseBean extends BaseHairuoBean {
    public static class Data implements INonProguard {
        public boolean allRead;
    }

    public Data data;

    public boolean isAllRead() {
        // Missing data counts as not all read, as in SetAllMessageReadResponseBean.
        return data != null && data.allRead;
    }
}
