/*
 * Holds the two chosen course filters, each as a list position plus a value, so one Serializable
 * object can carry, compare and hash the whole filter state.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;
import java.util.Objects;

public class CourseFilterDataBean implements Serializable, INonProguard {
    public int courseTypeIndex;
    public int courseTypeValue = 0;

    public int courseTradeTagIndex;
    public int courseTradeTagValue = 0;

    /**
     * Two filter states are equal only when all four fields match, so a change in either an index
     * or a value counts as a new filter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseFilterDataBean that = (CourseFilterDataBean) o;
        return courseTypeIndex == that.courseTypeIndex &&
                courseTypeValue == that.courseTypeValue &&
                courseTradeTagIndex == that.courseTradeTagIndex &&
                courseTradeTagValue == that.courseTradeTagValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(courseTypeIndex, courseTypeValue, courseTradeTagIndex, courseTradeTagValue);
    }

    /**
     * Only the two indexes decide this; index 0 with a nonzero value still counts as the default
     * state.
     */
    public boolean isDefault() {
        return courseTypeIndex == 0 && courseTradeTagIndex == 0;
    }
}
