/*
 * Parses the course tag list response into four tag groups under data and offers emptiness checks
 * over them. Each is-empty check treats a missing data object, a null list and an empty list
 * alike. isTagListReady combines all four checks.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetCourseTagTobListResponseBean extends BaseHairuoBean {
    public static class Data implements INonProguard {
        public List<CourseTagTobItem> capabilityStage;
        public List<CourseTagTobItem> courseTradeTagList;
        public List<CourseTagTobItem> functionTagList;
        public List<CourseTagTobItem> studyTagList;
    }

    public Data data;

    public boolean isCapabilityStageEmpty() {
        return data == null || (data.capabilityStage == null || data.capabilityStage.size() == 0);
    }

    public boolean isCourseTradeTagListEmpty() {
        return data == null || (data.courseTradeTagList == null || data.courseTradeTagList.size() == 0);
    }

    public boolean isFunctionTagListEmpty() {
        return data == null || (data.functionTagList == null || data.functionTagList.size() == 0);
    }

    public boolean isStudyTagListEmpty() {
        return data == null || (data.studyTagList == null || data.studyTagList.size() == 0);
    }

    /**
     * True only when each of the four groups has at least one tag, so a single empty group, such
     * as studyTagList, makes it false.
     */
    public boolean isTagListReady() {
        return !isCapabilityStageEmpty() && !isCourseTradeTagListEmpty() && !isFunctionTagListEmpty() && !isStudyTagListEmpty();
    }
}
