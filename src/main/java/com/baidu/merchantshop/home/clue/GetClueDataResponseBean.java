/*
 * Response bean adding a data list of ClueItem entries to the inherited BaseHairuoBean fields.
 */
package com.baidu.merchantshop.home.clue;

import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetClueDataResponseBean extends BaseHairuoBean {

    public List<ClueItem> data;
}
