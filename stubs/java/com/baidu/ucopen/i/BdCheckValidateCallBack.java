package com.baidu.ucopen.i;

/**
 * Stand-in for the vendor unified-account (UC) SDK's answer to a session check: onSuccess when the
 * account's session is still valid, onFailure with a non-zero code when it is not.
 */
public interface BdCheckValidateCallBack {
    void onSuccess();

    void onFailure(int code, Exception e);
}
