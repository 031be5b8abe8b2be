/*
 * Holds the init response: status, appKey and a Data block of account ids and flags. The getters
 * read through data and return 0 or false when data is null. Because of that, callers cannot tell
 * a missing block from zero ids.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

public class InitResponseBean implements INonProguard {

    public int status;

    public String appKey;

    public Data data;

    public long getSonUcId() {
        if (data != null) {
            return data.sonUcId;
        }

        return 0;
    }

    public long getUcId() {
        if (data != null) {
            return data.ucId;
        }

        return 0;
    }

    /**
     * True only for the value 1; 0, 2 or any other value reads as not a son account.
     */
    public boolean isSonAccount() {
        return data != null && data.isSonAccount == 1;
    }

    @Override
    public String toString() {
        return "InitResponseBean{" + "status=" + status + ", data=" + data + ", appKey='" + appKey + '\'' + '}';
    }

    public static class Data implements INonProguard {
        public long ucId;
        public long passId;
        public int accountType;
        public String ucName;
        public long sonUcId;
        public int isSonAccount;
        public int localSmallFlow;
        public int imSmallFlow;

        /**
         * Leaves out localSmallFlow and imSmallFlow.
         */
        @Override
        public String toString() {
            return "Data{" + "ucId=" + ucId + ", passId=" + passId + ", accountType=" + accountType + ", ucName='"
                    + ucName + '\'' + ", sonUcId=" + sonUcId + ", isSonAccount=" + isSonAccount + '}';
        }
    }
}
