package com.baidu.merchantshop.school.model.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * A named group of labels of a directory.
 */
public class LabelCategory implements INonProguard {
    private String name;
    private List<ChildLabel> childLabelList;

    public String getName() {
        return name;
    }

    /**
     * This may be null; nothing here turns it into an empty list.
     */
    public List<ChildLabel> getChildLabelList() {
        return childLabelList;
    }
}
