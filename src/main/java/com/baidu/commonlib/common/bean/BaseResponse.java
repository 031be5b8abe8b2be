package com.baidu.commonlib.common.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * Reply envelope with a header and a body: {header:{status, desc, failures:[{code, message}]}, body}.
 */
public class BaseResponse<T> implements INonProguard {
    /**
     * The fields match the JSON keys by name, so renaming one breaks parsing.
     */
    public Header header;
    public T body;

    public static class Header implements INonProguard {
        public long status;
        public String desc;
        public List<Failure> failures;

        public long getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * The code of the first failure, or defaultCode when there is none.
         */
        public long getFailureCode(long defaultCode) {
            // A null list, an empty list and a null first entry all give defaultCode. Only the
            // first failure is looked at.
            if (failures == null || failures.isEmpty() || failures.get(0) == null) {
                return defaultCode;
            }
            return failures.get(0).code;
        }
    }

    public static class Failure implements INonProguard {
        public long code;
        public String message;
    }
}
