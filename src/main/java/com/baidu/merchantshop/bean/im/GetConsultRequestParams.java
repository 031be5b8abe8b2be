/*
 * Adds nothing; all its fields and its constructor logic come from BaseHairuoParams.
 */
package com.baidu.merchantshop.bean.im;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class GetConsultRequestParams extends BaseHairuoParams {
}
