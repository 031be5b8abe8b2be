package com.baidu.sapi2;

/**
 * Stand-in for the vendor account (Pass) sign-in SDK's signed-in account: the app reads its uid.
 */
public class SapiAccount {
    public String uid;
}
