/*
 * Remembers per-feature "new" markers: setClicked stores "true" under the tag's decimal string,
 * and shouldShow stays true until that value is found, ignoring case.
 */
package com.baidu.commonlib.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.commonlib.DataManager;

public class NewFunctionFlagUtils {
    public static void setClicked(int tag) {
        // The "newFunctionFlag" name does not select the storage, so tag 5 is stored under the key
        // "5".
        MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "newFunctionFlag", String.valueOf(tag), "true");
    }

    public static boolean shouldShow(int tag) {
        boolean result=false;
        String clicked=MMKVUtils.getSharedPreferencesValue(DataManager.getInstance().getContext(), "newFunctionFlag", String.valueOf(tag));
        if(TextUtils.isEmpty(clicked)||!"true".equalsIgnoreCase(clicked)){
            result= true;
        }
        return result;
    }

    public static boolean shouldShow(int tag,String param) {
        Context context=DataManager.getInstance().getContext();
        String versionName = Utils.getVersionName();
        boolean result=false;
        // Also requires the version name to start with param: version "3.2.1" with param "3.2"
        // checks the flag, while "3.3.0" returns false.
        if(!TextUtils.isEmpty(versionName)&&versionName.startsWith(param)){
            String clicked=MMKVUtils.getSharedPreferencesValue(context, "newFunctionFlag", String.valueOf(tag));
            if(TextUtils.isEmpty(clicked)||!"true".equalsIgnoreCase(clicked)){
                result= true;
            }
        }
        return result;
    }
}
