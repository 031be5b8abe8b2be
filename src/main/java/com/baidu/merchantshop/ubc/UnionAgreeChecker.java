/*
 * a() is true only when the preference stored under "union_agree_key" equals "1"; a missing value
 * or any other string gives false, because the literal is the receiver of equals. b() always
 * returns true.
 */
package com.baidu.merchantshop.ubc;

import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.MerchantApplication;

import annotation.RuntimeKeep;
import annotation.ServiceKeep;

/**
 * Checker for union agree
 */
@RuntimeKeep
@ServiceKeep
public class UnionAgreeChecker implements com.baidu.searchbox.common.security.ioc.b {

    @Override
    public boolean a() {
        return "1".equals(MMKVUtils.getSharedPreferencesValue(MerchantApplication.getInstance().getApplicationContext(),
                "union_agree_key"));
    }

    @Override
    public boolean b() {
        return true;
    }
}
