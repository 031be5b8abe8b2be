/*
 * Holds the server addresses the app talks to, as base URLs for API clients and as full page URLs.
 * pointAt lets a system property send a base URL to another server while keeping its path. Only
 * WUTONG_BASE_URL, CURRENT_BASE_URL and SCHOOL_BASE_URL go through pointAt, and
 * EXPERIENCE_SCORE_URL inherits the change from CURRENT_BASE_URL. The property is read while the
 * class initializes, so setting it after the first use of ApiHosts does not move these constants.
 */
package com.baidu.merchantshop.network;

public class ApiHosts {

    /**
     * The setting that points the app at another server (e.g. "http://127.0.0.1:8099"): each base
     * URL keeps its path and takes that scheme, host and port. Unset, the hosts stay as written.
     */
    public static final String SERVER_PROPERTY = "merchantshop.server";

    public static String pointAt(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        // Dropping one trailing slash from the server avoids a doubled "//" when the path is
        // joined on.
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }

    public static final String ENV_ONLINE = "ONLINE";// 线上环境
    public static final String ENV_PRE_ONLINE = "PRE_ONLINE";// 预发环境
    public static final String ENV_OFFLINE = "OFFLINE";// 线下环境

    public static final String OFFLINE_KAIDIAN_API_URL = "http://" + "test.store.example" + "/quark/";
    public static final String ONLINE_API_URL = "https://" + "store.example" + "/quark/"; //这里写的是正式域名
    public static final String PREONLINE_API_URL = "https://staging.store.example/quark/";
    public static final String OFFLINE_LARK_API_URL = "http://" + "test.portal.example" + "/";
    public static final String LARK_BASE_URL = "https://portal.example/";

    public static final String CURRENT_PAGE_URL;

    public static final String ONLINE_LARK_PAGE_URL = "https://portal.example/platform/index.html";
    public static final String OFFLINE_LARK_PAGE_URL = "http://" + "test.portal.example" + "/platform/index.html";
    public static final String ONLINE_QUARK_PAGE_URL = "https://" + "store.example" + "/quark/platform/index.html";


    static {
        // The static block sets the page URL to the fixed online page URL; pointAt is not applied
        // to it.
        CURRENT_PAGE_URL = ONLINE_QUARK_PAGE_URL;
    }

    public static final String WUTONG_BASE_URL = pointAt("https://partner.example/");
    public static final String OFFLINE_KAIDIAN_PAGE_URL = "http://" + "test.store.example" + "/quark/platform/index.html";
    public static final String ONLINE_KAIDIAN_API_URL = "https://" + "store.example" + "/quark/";
    public static final String PREONLINE_KAIDIAN_PAGE_URL = "https://" + "staging.store.example" + "/quark/platform/index.html";// 预发

    public static final String PLATFORM_PAGE_PATH = "store.example/quark/platform/index.html";

    public static final String CURRENT_BASE_URL = pointAt("https://store.example/");

    public static final String SCHOOL_BASE_URL = pointAt("https://academy.example/");
    /**
     * This must stay below CURRENT_BASE_URL. That field is computed at run time, so declaring this
     * one first would read it as null and produce "nullmobile/plat/experienceScore".
     */
    public static final String EXPERIENCE_SCORE_URL = CURRENT_BASE_URL + "mobile/plat/experienceScore";
}
