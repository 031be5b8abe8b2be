package com.baidu.commonlib.common.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One account that signed in on this device: ucid, user name and sign-in time.
 */
public class AccountItem implements INonProguard {
    /**
     * These public fields are read and written by name, so renaming one changes the stored or sent
     * data.
     */
    public long ucid;
    public String username;
    public long dateTime;

    public void setUcid(long ucid) {
        this.ucid = ucid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
