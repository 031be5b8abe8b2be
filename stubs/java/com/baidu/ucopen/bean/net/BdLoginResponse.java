package com.baidu.ucopen.bean.net;

/**
 * Stand-in for the sign-in result of the vendor unified-account (UC) SDK: the account's UCID and
 * user name.
 */
public class BdLoginResponse {
    public long ucid;
    public String username;
}
