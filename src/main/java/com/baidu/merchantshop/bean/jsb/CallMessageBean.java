/*
 * Holds an SMS body, an SMS number and a phone number as three independent strings, with plain
 * getters and setters that neither check nor link the values.
 */
package com.baidu.merchantshop.bean.jsb;

import com.baidu.commonlib.INonProguard;

public class CallMessageBean implements INonProguard {

    /**
     * Each field stays null until its setter is called.
     */
    private String smsContent;
    private String smsNum;
    private String telNum;

    public String getSmsContent() {
        return smsContent;
    }

    public String getSmsNum() {
        return smsNum;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setSmsNum(String smsNum) {
        this.smsNum = smsNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }
}
