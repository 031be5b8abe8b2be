/*
 * Holds one clue entry as plain public fields; getCount returns quotaNum, or "--" when it is null
 * or empty.
 */
package com.baidu.merchantshop.home.clue;

import android.text.TextUtils;

import com.baidu.commonlib.INonProguard;

public class ClueItem implements INonProguard {
    public String compEn;
    public String quotaNum;
    public String compName;
    public String skipUrl;

    public String getCount() {
        if (TextUtils.isEmpty(quotaNum)) {
            return "--";
        }
        return quotaNum;
    }
}
