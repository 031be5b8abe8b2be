/*
 * Parses the details of one course: its metadata, its tag names as plain strings and a list of
 * titled content sections. isEmpty judges the response by those sections alone.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetCourseTobInfoResponseBean extends BaseHairuoBean {
    public static class Content implements INonProguard {
        public String title;
        public String content;
    }

    public static class Data implements INonProguard {
        public long id;
        public int contentType;
        public String showTime;
        public String title;
        public String coverImg;
        public String lecturer;
        public long pv;
        public String img;
        public String companyLogo;
        public String companyName;
        public String summary;
        public String createTime;
        public String modTime;
        public List<String> courseTradeTagList;
        public List<String> capabilityStage;
        public List<String> studyTagList;
        public List<String> functionTagList;
        public List<Content> contentList;
    }

    public Data data;

    /**
     * The response counts as empty when data is missing or has no content sections, even if the
     * title and other metadata are filled in.
     */
    public boolean isEmpty() {
        return data == null || data.contentList == null || data.contentList.size() == 0;
    }
}
