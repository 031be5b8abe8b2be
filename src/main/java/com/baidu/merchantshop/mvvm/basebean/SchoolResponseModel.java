/*
 * Wraps a server reply as a status code, a payload of type T and an error array, with helpers that
 * read the outcome from them.
 */
package com.baidu.merchantshop.mvvm.basebean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class SchoolResponseModel<T> implements Serializable, INonProguard {
    public int status;
    public T data;
    public Error[] errors;

    /**
     * Returns an empty string when errors is null or empty; otherwise only the first error's
     * message is used.
     */
    public String getErrorMsg(){
        if (errors != null && errors.length > 0){
            return errors[0].message;
        }
        return "";
    }

    public boolean isSuccess() {
        return status == 200;
    }

    public static class Error implements Serializable, INonProguard{
        public long code;
        public String message;
    }
}
