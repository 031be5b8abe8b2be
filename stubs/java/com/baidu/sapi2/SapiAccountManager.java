package com.baidu.sapi2;

/**
 * Stand-in for the vendor account (Pass) sign-in SDK, which is not to be had here: no account is
 * signed in, so there is no session.
 */
public class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public SapiAccount getSession() {
        return null;
    }

    public String getSession(String key) {
        return null;
    }
}
