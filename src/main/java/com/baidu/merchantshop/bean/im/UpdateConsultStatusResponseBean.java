/*
 * Response with only the inherited redirect flag, redirect URL and status.
 */
package com.baidu.merchantshop.bean.im;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class UpdateConsultStatusResponseBean extends BaseHairuoBean {

}
