package com.baidu.common.param;

import com.baidu.pyramid.runtime.service.ServiceReference;

/**
 * Stand-in for the vendor common-param service interface, which the app implements
 * (ubc/UbcCommonParams): i() is the device CUID, j(url, withNetworkParam) adds the common params to
 * a url, c() to h() are further optional params. The UBCManager stand-in stamps each event with i().
 */
public interface g_2 {
    ServiceReference SERVICE_REFERENCE = new ServiceReference("common", "param");

    String i();

    String j(String url, boolean withNetworkParam);

    String c();

    String d();

    String e();

    String f();

    String g();

    String h();
}
