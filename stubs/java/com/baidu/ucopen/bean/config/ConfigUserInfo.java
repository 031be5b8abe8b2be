package com.baidu.ucopen.bean.config;

/**
 * Stand-in for an account entry of the vendor unified-account (UC) sign-in SDK's account list.
 */
public class ConfigUserInfo {
    public String username;
}
