package com.baidu.merchantshop.ufo.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One choice of a questionnaire question.
 */
public class SubOption implements INonProguard {
    /**
     * No setter exists; name stays null unless filled by reflection.
     */
    private String name;

    public String getName() {
        return name;
    }
}
