package com.baidu.ucopen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.ucopen.bean.net.BdLoginResponse;
import com.baidu.ucopen.i.BdCheckValidateCallBack;
import com.baidu.ucopen.i.BdLoginCallBack;

/**
 * Stand-in for the vendor unified-account (UC) sign-in SDK, whose service is not to be had: an
 * account is a name and password; the first sign-in of a name keeps its password and gives it the
 * next UCID, a later one must give the same password. A signed-in account's session is kept on the
 * device, so checkValidate passes for it until it signs in elsewhere (here: never) and fails for
 * any other UCID.
 */
public class UcOpenSdk {
    /** The failure code of a wrong password or an invalid session (0 would read as success). */
    private static final int ERROR_INVALID = 401;
    private static final long FIRST_UCID = 880001;

    private static SharedPreferences store;

    public static void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("uc_open_sdk", Context.MODE_PRIVATE);
    }

    public static void login(String username, String password, BdLoginCallBack callBack) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callBack.onFailure(ERROR_INVALID, new IllegalArgumentException("empty name or password"));
            return;
        }
        String kept = store.getString("password_" + username, null);
        if (kept != null && !kept.equals(password)) {
            callBack.onFailure(ERROR_INVALID, new IllegalArgumentException("wrong password"));
            return;
        }
        long ucid = store.getLong("ucid_" + username, 0);
        if (ucid == 0) {
            ucid = store.getLong("next_ucid", FIRST_UCID);
            store.edit().putString("password_" + username, password).putLong("ucid_" + username, ucid)
                    .putLong("next_ucid", ucid + 1).apply();
        }
        store.edit().putBoolean("session_" + ucid, true).apply();
        BdLoginResponse response = new BdLoginResponse();
        response.ucid = ucid;
        response.username = username;
        callBack.onSuccess(response);
    }

    public static void checkValidate(long ucid, BdCheckValidateCallBack callBack) {
        if (store.getBoolean("session_" + ucid, false)) {
            callBack.onSuccess();
        } else {
            callBack.onFailure(ERROR_INVALID, new IllegalStateException("session invalid: " + ucid));
        }
    }
}
