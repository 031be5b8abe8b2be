package com.baidu.merchantshop.school.model.bean;

import com.baidu.merchantshop.mvvm.basebean.SchoolResponseModel;

/**
 * Reply of a school v2 call: {status, data, errors}.
 */
public class ContentDetailResponse extends SchoolResponseModel<ContentDetail> {
}
