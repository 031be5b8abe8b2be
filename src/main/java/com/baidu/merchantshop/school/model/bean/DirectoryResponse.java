package com.baidu.merchantshop.school.model.bean;

import com.baidu.merchantshop.mvvm.basebean.SchoolResponseModel;

/**
 * Reply of a school v2 call ({status, data, errors}); the data is kept as parsed JSON until its
 * model classes are in the build.
 */
public class DirectoryResponse extends SchoolResponseModel<Object> {
}
