/*
 * Request parameters for one page of courses, with paging, a sort order, and tag and content-type
 * filters held as id lists that start empty.
 */
package com.baidu.merchantshop.school.coursecenter.bean;

import com.baidu.merchantshop.bean.BaseWutongParams;

import java.util.ArrayList;
import java.util.List;

public class GetCourseTobListParams extends BaseWutongParams {
    /**
     * GetCourseTobListResponseBean.hasNoMore also compares page sizes against this value to decide
     * whether a page is the last one.
     */
    public static final int PAGE_SIZE = 1000;

    public int pageNo = 1;
    public int pageSize = PAGE_SIZE;
    public boolean desc = true;  // 默认参数
    public String descField =  "mod_time";  // 默认参数

    public List<Long> courseTradeTagList = new ArrayList<>();
    public List<Long> capabilityStage = new ArrayList<>();
    public List<Long> studyTagList = new ArrayList<>();
    public List<Long> functionTagList = new ArrayList<>();
    public List<Long> contentType = new ArrayList<>();

    /**
     * Only page 1 counts as a refresh; any later page is a load-more.
     */
    public boolean isRefresh() {
        return pageNo == 1;
    }
}
