package com.baidu.commonlib.common;

/**
 * An error reply or a failed request of the JSON API, with the server's code and message.
 */
public class ApiException extends Exception {
    private final long code;
    private final String msg;

    /**
     * code is an HTTP status, a server code or one of CustomException's negative codes.
     */
    public ApiException(long code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public long getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
