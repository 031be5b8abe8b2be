/*
 * Response to a reply deletion, adding nothing to the base bean.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class DeleteEvaluateReplyResponseBean extends BaseHairuoBean {
}
