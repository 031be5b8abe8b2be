/*
 * Response listing the images stored by an upload; the Data fields are package-private, so code
 * outside this package reads the url only through getUrl.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * 评价图交互
 */
public class UploadImageResponseBean extends BaseHairuoBean {
    public List<Data>  data;


    public static class Data implements INonProguard {
        String  parentUrl;
        int compression;
        String signature;
        long size;
        long picId;
        String picIdStr;
        String url;
        String molaUrl;
        String hamming;
        int width;
        int height;
        int sourceType;
        long imageId;
        boolean  isCollect;
    }

    /**
     * Returns null when the list is missing or the index is past its end; for pos 0 the list needs
     * at least one element.
     */
    public String getUrl(int pos) {
        if (data != null && data.size() >= pos + 1) {
            return data.get(pos).url;
        }
        return null;
    }
}
