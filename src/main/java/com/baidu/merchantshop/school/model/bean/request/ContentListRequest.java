package com.baidu.merchantshop.school.model.bean.request;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * Body of the school content list call: one page of a directory, narrowed by labels or text.
 */
public class ContentListRequest implements INonProguard {
    /**
     * Gson leaves null fields out of the body by default, so a null dirId, labelIdList or
     * searchContent is not sent.
     */
    public Integer dirId;
    public int pageNum;
    public int pageSize;
    public List<Integer> labelIdList;
    public String searchContent;

    public ContentListRequest(Integer dirId, int pageNum, int pageSize, List<Integer> labelIdList, String searchContent) {
        this.dirId = dirId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.labelIdList = labelIdList;
        this.searchContent = searchContent;
    }
}
