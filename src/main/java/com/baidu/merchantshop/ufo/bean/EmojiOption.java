package com.baidu.merchantshop.ufo.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One rating choice of a questionnaire: its label and the face shown for it.
 */
public class EmojiOption implements INonProguard {
    /**
     * No setters exist; title and face stay null unless filled by reflection.
     */
    private String title;
    private String face;

    public String getTitle() {
        return title;
    }

    public String getFace() {
        return face;
    }
}
