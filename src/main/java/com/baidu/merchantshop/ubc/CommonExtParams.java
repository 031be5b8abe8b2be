/*
 * Holds the eight string values that EventUtil attaches to every reported event.
 * EventUtil.updateCommonExtParams builds one through the eight-argument constructor, replacing any
 * earlier instance, and appendCommonExtParams reads it back through the getters. The no-argument
 * constructor and the setters allow filling it field by field instead. Nothing here checks or
 * defaults a value, so a getter returns null until its field is set.
 */
package com.baidu.merchantshop.ubc;

import com.baidu.commonlib.INonProguard;

public class CommonExtParams implements INonProguard {

    private String shopId;
    private String accountType;
    private String techplatform;
    private String eshopType;
    /**
     * EventUtil stores an empty string here, but appendCommonExtParams writes sourcecode as the
     * literal "-2" without reading this field.
     */
    private String sourcecode;
    /**
     * EventUtil stores "0" here, but the reported is_first is the literal "-2", not this value.
     */
    private String isFirst;
    private String ucId;
    private String passId;

    public CommonExtParams() {
    }


    public String getAccountType() {
        return accountType;
    }

    public String getEshopType() {
        return eshopType;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public String getPassId() {
        return passId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSourcecode() {
        return sourcecode;
    }

    public String getTechplatform() {
        return techplatform;
    }

    public String getUcId() {
        return ucId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setEshopType(String eshopType) {
        this.eshopType = eshopType;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSourcecode(String sourcecode) {
        this.sourcecode = sourcecode;
    }

    public void setTechplatform(String techplatform) {
        this.techplatform = techplatform;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    /**
     * All eight arguments are Strings, so swapping two of them still compiles; EventUtil depends
     * on this exact positional order.
     */
    public CommonExtParams(String shopId, String accountType, String techplatform, String eshopType, String sourcecode, String isFirst, String ucId, String passId) {
        this.shopId = shopId;
        this.accountType = accountType;
        this.techplatform = techplatform;
        this.eshopType = eshopType;
        this.sourcecode = sourcecode;
        this.isFirst = isFirst;
        this.ucId = ucId;
        this.passId = passId;
    }
}
