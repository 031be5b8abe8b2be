/*
 * Search response holding, per page, a total count and a result list.
 */
package com.baidu.merchantshop.school.search;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetJmyDsSearchResponseBean extends BaseHairuoBean {
    /**
     * Empty or short pages end paging: 999 results, under PAGE_SIZE 1000, return true, while
     * exactly 1000 return false so another page can be requested.
     */
    public boolean hasNoMore() {
        return isEmpty() || data.result.size() < GetJmyDsSearchParams.PAGE_SIZE;
    }

    public Data data;

    public static class Data implements INonProguard {
        public int totalCount;
        public List<Result> result;
    }

    public static class Result implements INonProguard {
        public long id;
        public String title; // 标题
        public String content;
        public List<String> highLigitList; // 命中的词高亮显示

        public String tag; // 类型标签
        public int pv; // 点击数
        public int tagId;
        public String addTime;
    }

    /**
     * A null data object, a null list or a zero-size list all count as empty.
     */
    public boolean isEmpty() {
        return data == null || data.result == null || data.result.size() == 0;
    }
}
