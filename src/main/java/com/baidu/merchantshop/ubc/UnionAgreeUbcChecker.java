/*
 * Answers the UBC library's single check with true only when the preference under
 * "union_agree_key" equals "1", the same test as UnionAgreeChecker.a(); an unset value gives
 * false.
 */
package com.baidu.merchantshop.ubc;

import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.MerchantApplication;
import com.baidu.ubc.x_2;

import annotation.RuntimeKeep;
import annotation.ServiceKeep;

/**
 * Checker for union agree
 */
@RuntimeKeep
@ServiceKeep
public class UnionAgreeUbcChecker implements x_2 {

    @Override
    public boolean a() {
        return "1".equals(MMKVUtils.getSharedPreferencesValue(MerchantApplication.getInstance().getApplicationContext(),
                "union_agree_key"));
    }

}
