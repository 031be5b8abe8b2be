package com.baidu.merchantshop.model.pop;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Request of the current shop's signed-agreement data; the path names what is asked.
 */
public class SignedParams extends BaseHairuoParams {
}
