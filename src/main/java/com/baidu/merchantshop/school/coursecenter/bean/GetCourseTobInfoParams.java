/*
 * Request for one course's details, naming the course by a string id.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.merchantshop.bean.BaseWutongParams;

public class GetCourseTobInfoParams extends BaseWutongParams {
    public String id;
}
