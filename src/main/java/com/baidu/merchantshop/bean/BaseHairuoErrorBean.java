/*
 * Error response body that only ever reads the first entry of its errors list. Both getters fall
 * back to an empty string when the list is null or empty, and toString joins code and message.
 */
package com.baidu.merchantshop.bean;

import com.baidu.commonlib.INonProguard;

import androidx.annotation.NonNull;

import java.util.List;

public class BaseHairuoErrorBean implements INonProguard {
    public boolean redirect;
    public String redirecturl;
    public List<Error> errors;

    public String getErrorCode() {
        String errorCode = "";
        if (errors != null && errors.size() > 0) {
            // The first entry's code is returned as it is, even when it is null.
            errorCode = errors.get(0).code;
        }
        return errorCode;
    }

    public String getErrorMessage() {
        String errorMessage = "";
        if (errors != null && errors.size() > 0) {
            errorMessage = errors.get(0).message;
        }
        return errorMessage;
    }

    @NonNull
    @Override
    public String toString() {
        // With no errors, this yields " : ".
        return getErrorCode() + " : " + getErrorMessage();
    }

    public static class Error implements INonProguard {
        public String code;
        public String message;
    }

}
