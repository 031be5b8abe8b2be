/*
 * Carries one search's hits as five public lists of ContentItem and seven nullable Integer totals;
 * there is one more total than lists, because caseTotal has no list of its own.
 */
package com.baidu.merchantshop.school.model.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * Search hits by category, with each category's total.
 */
public class ContentList implements INonProguard {
    public List<ContentItem> funcList;
    public List<ContentItem> ruleList;
    public List<ContentItem> questionList;
    public List<ContentItem> studyList;
    public List<ContentItem> newsList;
    public Integer funcTotal;
    public Integer ruleTotal;
    public Integer studyTotal;
    public Integer caseTotal;
    public Integer newsTotal;
    public Integer questionTotal;
    public Integer allTotal;
}
