package com.baidu.ucopen.i;

import com.baidu.ucopen.bean.net.BdLoginResponse;

/**
 * Stand-in for the vendor unified-account (UC) SDK's answer to a sign-in: the account on success, a
 * non-zero code and the reason on failure.
 */
public interface BdLoginCallBack {
    void onSuccess(BdLoginResponse response);

    void onFailure(int code, Exception e);
}
