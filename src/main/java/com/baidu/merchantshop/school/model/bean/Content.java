package com.baidu.merchantshop.school.model.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * One page of a directory's contents.
 */
public class Content implements INonProguard {
    /**
     * It stays null when the reply carries no list, so check it before iterating.
     */
    public List<ContentItem> list;
}
