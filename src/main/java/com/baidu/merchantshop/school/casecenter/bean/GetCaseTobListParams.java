package com.baidu.merchantshop.school.casecenter.bean;

import com.baidu.merchantshop.bean.BaseWutongParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for one page of cases, filtered by theme, trade and scale tag ids.
 */
public class GetCaseTobListParams extends BaseWutongParams {
    public int pageNo = 1;
    /**
     * Unless the caller sets it, up to 1000 cases come in one page.
     */
    public int pageSize = 1000;

    /**
     * Lists start empty, not null, so Gson sends [] for an unfiltered field.
     */
    public List<Long> themeTagList = new ArrayList<>();
    public List<Long> caseTradeTagList = new ArrayList<>();
    public List<Long> scaleTagList = new ArrayList<>();

    /**
     * Page 1 means the list is reloaded rather than appended to.
     */
    public boolean isRefresh() {
        return pageNo == 1;
    }
}
