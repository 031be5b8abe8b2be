package com.baidu.merchantshop.school.casecenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * Tag lists that back the case filters, one per category.
 */
public class GetCaseTagTobListResponseBean extends BaseHairuoBean {
    /**
     * Gson fills each list from the JSON key of the same name.
     */
    public static class Data implements INonProguard {
        public List<CaseTagTobItem> scaleTagList;
        public List<CaseTagTobItem> caseTradeTagList;
        public List<CaseTagTobItem> themeTagList;
    }

    public Data data;

    /**
     * True only when all three lists are present and non-empty.
     */
    public boolean isTagListReady() {
        // One missing or empty list makes the whole set not ready, even if the other two have
        // tags.
        return data != null && data.scaleTagList != null && data.scaleTagList.size() > 0
                && data.caseTradeTagList != null && data.caseTradeTagList.size() > 0
                && data.themeTagList != null && data.themeTagList.size() > 0;
    }
}
