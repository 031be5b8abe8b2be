/*
 * Parses one page of courses together with the server's total count, and tells callers whether the
 * page is empty and whether more pages may follow.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetCourseTobListResponseBean extends BaseHairuoBean {
    public static class Course implements INonProguard {
        public long id;
        public int contentType;
        public String showTime;
        public String title;
        public String coverImg;
        public String lecturer;
        public long pv;
        public String summary;
        public String createTime;
        public String modTime;
        public List<String> courseTradeTagList;
        public List<String> capabilityStage;
        public List<String> studyTagList;
        public List<String> functionTagList;
    }

    public static class Data implements INonProguard {
        public int totalCount;
        public List<Course> dataList;
    }

    public Data data;

    public boolean isEmpty() {
        return data == null || data.dataList == null || data.dataList.size() == 0;
    }

    /**
     * A page shorter than PAGE_SIZE is taken as the last one. With 1000, a page of 999 rows ends
     * paging, while exactly 1000 rows still asks for another page.
     */
    public boolean hasNoMore() {
        return isEmpty() || data.dataList.size() < GetCourseTobListParams.PAGE_SIZE;
    }
}
