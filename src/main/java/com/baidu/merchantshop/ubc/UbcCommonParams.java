/*
 * Answers the UBC library's parameter queries with fixed values. Two methods return the same
 * constant string, the device id comes from DeviceId.getCUID, URLs pass through unchanged and the
 * remaining getters return null. The nested UbcUserIdHolder works out a user id from the current
 * login type.
 */
package com.baidu.merchantshop.ubc;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;

import annotation.RuntimeKeep;
import annotation.ServiceKeep;

/**
 * 提供UBC的公共参数信息
 */
@RuntimeKeep
@ServiceKeep
public class UbcCommonParams implements com.baidu.common.param.g_2, com.baidu.common.config.d_2 {

    @Override
    public String a() {
        return "well_chosen";
    }

    /**
     * 获取设备的CUID
     *
     * @return CUID
     */
    @Override
    public String i() {
        return DeviceId.getCUID(com.baidu.searchbox.common.runtime.a_2.a());
    }

    @Override
    public String b() {
        return "well_chosen";
    }

    /**
     * withNetworkParam is ignored and the URL comes back unchanged.
     */
    @Override
    public String j(String url, boolean withNetworkParam) {
        return url;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    /**
     * UBC parameters of the signed-in user.
     */
    public static class UbcUserIdHolder {

        /**
         * The UC account's UCID, or the Pass account's uid; "-2" when neither is signed in.
         */
        public static String getUserId() {
            // Unlike EventUtil.getUserIds, this never looks at a sub-account UC id. A UC login
            // returns the account UCID, and a Pass login without a session falls back to "-2".
            String accountType = DataManager.getInstance().getAccountType();
            if ("account_type_uc".equals(accountType)) {
                return String.valueOf(DataManager.getInstance().getUCID());
            }
            SapiAccount session = SapiAccountManager.getInstance().getSession();
            return "account_type_pass".equals(accountType) && session != null ? session.uid : "-2";
        }
    }
}
