package com.baidu.merchantshop.model.response;

import com.baidu.merchantshop.bean.BaseHairuoBean;

/**
 * Reply of the home pop-up list.
 */
public class GetPopResponseBean extends BaseHairuoBean {
}
