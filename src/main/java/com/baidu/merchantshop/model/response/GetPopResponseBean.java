package com.baidu.merchantshop.model.response;

import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.model.pop.PopBean;

import java.util.List;

/**
 * Reply of the home pop-up list.
 */
public class GetPopResponseBean extends BaseHairuoBean {
    /**
     * Unread pop-ups of the current shop; null when the reply carries none.
     */
    public List<PopBean> data;
}
