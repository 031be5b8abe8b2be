/*
 * Key strings for request parameters. Casing differs between keys (appId and subAppId, but userid
 * and optid), so use the constants rather than retyping them.
 */
package com.baidu.merchantshop.network;

/**
 * 基础参数Key
 */
public class RequestParamKeys {
    public static final String APP_ID = "appId";
    public static final String SUB_APP_ID = "subAppId";
    public static final String USER_ID = "userid";
    public static final String OPT_ID = "optid";
    public static final String PARAMS = "params";
    public static final String PATH = "path";
}
