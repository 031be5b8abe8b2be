package com.baidu.merchantshop.school.model.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One label of a label category.
 */
public class ChildLabel implements INonProguard {
    /**
     * It has no setter; the app only reads it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
