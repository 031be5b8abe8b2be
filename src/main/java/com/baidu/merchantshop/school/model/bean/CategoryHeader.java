package com.baidu.merchantshop.school.model.bean;

/**
 * The header row of one category in the comprehensive search results: its name, the search tab
 * that lists it whole, and its category code.
 */
public class CategoryHeader {
    public final String name;
    /**
     * The tab and the category code are separate values.
     */
    public final int tabIndex;
    public final int category;

    public CategoryHeader(String name, int tabIndex, int category) {
        this.name = name;
        this.tabIndex = tabIndex;
        this.category = category;
    }
}
