/*
 * One selectable course tag, holding its shown name and numeric id.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class CourseTagTobItem implements INonProguard, Serializable {
    public String tagName;
    public long id;
}
