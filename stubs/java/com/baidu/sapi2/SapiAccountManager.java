package com.baidu.sapi2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stand-in for the vendor account (Pass) sign-in SDK, whose service is not to be had: an account is
 * a name and password; the first sign-in of a name keeps its password and gives it a uid, a later
 * one must give the same password. The signed-in account is the session, kept on the device with
 * its BDUSS token until another account signs in.
 */
public class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();

    private SharedPreferences store;

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("sapi_account", Context.MODE_PRIVATE);
    }

    /**
     * Signs the name in and returns its account, or null when the name or password is empty or the
     * password is not the one the name was first signed in with.
     */
    public SapiAccount login(String username, String password) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return null;
        }
        String kept = store.getString("password_" + username, null);
        if (kept != null && !kept.equals(password)) {
            return null;
        }
        String uid = store.getString("uid_" + username, null);
        if (uid == null) {
            uid = String.valueOf(store.getLong("next_uid", 660001));
            store.edit().putString("password_" + username, password).putString("uid_" + username, uid)
                    .putLong("next_uid", Long.parseLong(uid) + 1).apply();
        }
        store.edit().putString("session_uid", uid).putString("session_bduss", java.util.UUID.randomUUID().toString()).apply();
        return getSession();
    }

    public boolean isLogin() {
        return getSession() != null;
    }

    public SapiAccount getSession() {
        String uid = store.getString("session_uid", null);
        if (uid == null) {
            return null;
        }
        SapiAccount account = new SapiAccount();
        account.uid = uid;
        return account;
    }

    public String getSession(String key) {
        return store.getString("session_" + key, null);
    }
}
