package com.baidu.merchantshop.model.pop;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Request of the current shop's unread pop-ups.
 */
public class GetPopParams extends BaseHairuoParams {
}
