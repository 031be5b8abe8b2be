/*
 * Holds one snapshot of the product list's search state as plain settable fields. getType turns
 * the panel's type index into the server's type value. isDefault reports whether any condition
 * other than the keyword is set. equals and hashCode compare every field, the keyword included.
 */
package com.baidu.merchantshop.productmanage.bean;

import android.text.TextUtils;

import java.util.Objects;

/**
 * The product list's search keyword and filter conditions: product type (by its index in
 * TYPE_NAMES, 0 for any), sales range and update date range (yyyy-MM-dd).
 */
public class ProductFilter {

    public static final String[] TYPE_NAMES = {"全部", "实物商品", "虚拟商品"};

    private String keyword;
    private int typeIndex;
    private String minSale;
    private String maxSale;
    private String startDate;
    private String endDate;

    /**
     * The server's product type for the chosen index, -1 for any type.
     */
    public int getType() {
        // Index 0 (全部) maps to -1, and the other indexes pass through unchanged, so 实物商品 is 1 and
        // 虚拟商品 is 2.
        return typeIndex > 0 ? typeIndex : -1;
    }

    /**
     * True when no filter condition is set; the keyword does not count.
     */
    public boolean isDefault() {
        // TextUtils.isEmpty treats null and "" the same way, so a cleared sales or date field
        // counts as unset in either form.
        return typeIndex == 0 && TextUtils.isEmpty(minSale) && TextUtils.isEmpty(maxSale)
                && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public String getMinSale() {
        return minSale;
    }

    public void setMinSale(String minSale) {
        this.minSale = minSale;
    }

    public String getMaxSale() {
        return maxSale;
    }

    public void setMaxSale(String maxSale) {
        this.maxSale = maxSale;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductFilter)) {
            return false;
        }
        ProductFilter other = (ProductFilter) o;
        // Unlike isDefault, this also compares the keyword, so two filters with the same
        // conditions but different keywords are unequal. TextUtils.equals lets two null fields
        // match.
        return typeIndex == other.typeIndex && TextUtils.equals(keyword, other.keyword)
                && TextUtils.equals(minSale, other.minSale) && TextUtils.equals(maxSale, other.maxSale)
                && TextUtils.equals(startDate, other.startDate) && TextUtils.equals(endDate, other.endDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so the two stay consistent.
        return Objects.hash(keyword, typeIndex, minSale, maxSale, startDate, endDate);
    }
}
