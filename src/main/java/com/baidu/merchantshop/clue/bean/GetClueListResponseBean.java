/*
 * Wraps one page of leads returned by the list request; hasNoMore tells paging to stop when the
 * page is empty or shorter than PAGE_SIZE.
 */
package com.baidu.merchantshop.clue.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetClueListResponseBean extends BaseHairuoBean {

    public Data data;

    public static class Data implements INonProguard {
        public long totalRowNumber; //总记录数	number
        public long rowNumber; //当页记录数  number
        public List<ClueInfo> rows;
    }

    /**
     * isEmpty is checked first, so rows is non-null when its size is read; for example, 7 rows
     * against a page size of 10 means this is the last page.
     */
    public boolean hasNoMore() {
        return isEmpty() || (data.rows.size() < GetClueListParams.PAGE_SIZE);
    }

    public boolean isEmpty() {
        return (data == null || data.rows == null || data.rows.size() == 0);
    }

}
