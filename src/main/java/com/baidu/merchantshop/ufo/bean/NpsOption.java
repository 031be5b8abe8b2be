/*
 * A plain option record with an int type code, a string value and an optional site. OptionKind
 * lists the known type codes.
 */
package com.baidu.merchantshop.ufo.bean;

import com.baidu.commonlib.INonProguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NpsOption implements INonProguard {

    /**
     * Boxed, so it stays null until setSite is called.
     */
    private Integer site;
    private int type;
    private String value;

    public NpsOption(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public Integer getSite() {
        return site;
    }

    /**
     * The stored int is widened to long on return.
     */
    public long getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setSite(Integer site) {
        this.site = site;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * With source retention the annotation is dropped at compile time; only its int constants
     * remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionKind {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_301 = 301;
    }
}
