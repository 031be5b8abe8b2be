/*
 * Request parameters for the course tag list, adding nothing to BaseWutongParams.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.merchantshop.bean.BaseWutongParams;

public class GetCourseTagTobListParams extends BaseWutongParams {
}
