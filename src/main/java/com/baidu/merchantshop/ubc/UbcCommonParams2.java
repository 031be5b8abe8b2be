package com.baidu.merchantshop.ubc;

import com.baidu.commonlib.DataManager;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;

/**
 * UBC parameters of the signed-in user.
 */
public class UbcCommonParams2 {

    public static class UbcUserIdHolder {

        /**
         * The UC account's UCID, or the Pass account's uid; "-2" when neither is signed in.
         */
        public static String getUserId() {
            String accountType = DataManager.getInstance().getAccountType();
            if ("account_type_uc".equals(accountType)) {
                return String.valueOf(DataManager.getInstance().getUCID());
            }
            SapiAccount session = SapiAccountManager.getInstance().getSession();
            return "account_type_pass".equals(accountType) && session != null ? session.uid : "-2";
        }
    }
}
