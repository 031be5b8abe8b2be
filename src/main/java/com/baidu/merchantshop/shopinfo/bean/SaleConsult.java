/*
 * Mutable consult setting that carries IM link data, a chosen solution and real phone details, and
 * can be copied with clone. localUsingSelected starts as FALSE, not null.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class SaleConsult implements INonProguard, Cloneable {
    public String useridInBase64;
    // 私信链接
    public String imlpUrl;
    public ImTool imTool;
    public Boolean localUsingSelected = Boolean.FALSE;

    public String solutionType;
    public long solutionId;
    public String solutionName;

    public String realPhoneNum;
    public Integer realPhoneType;
    public Integer phoneSolutionType;

    /**
     * Shallow copy via Object.clone, so the copy and the original share the same ImTool object.
     */
    @NonNull
    @NotNull
    @Override
    protected SaleConsult clone() throws CloneNotSupportedException {
        return (SaleConsult) super.clone();
    }
}
