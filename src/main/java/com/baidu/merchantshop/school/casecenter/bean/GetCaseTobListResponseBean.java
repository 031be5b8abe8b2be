/*
 * Holds one page of the case list reply, in which each case carries its display fields and its tag
 * names as plain strings.
 */
package com.baidu.merchantshop.school.casecenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * One page of cases.
 */
public class GetCaseTobListResponseBean extends BaseHairuoBean {
    public static class Data implements INonProguard {
        public int totalCount;
        public List<Case> dataList;
    }

    public static class Case implements INonProguard {
        public long id;
        public String title;
        public String coverImg;
        public long pv;
        public List<String> caseTradeTagList;
        public List<String> themeTagList;
        public List<String> scaleTagList;
    }

    public Data data;

    /**
     * Counts as empty when data or its list is missing, or the list has no cases; totalCount is
     * not checked.
     */
    public boolean isEmpty() {
        return data == null || data.dataList == null || data.dataList.size() == 0;
    }
}
