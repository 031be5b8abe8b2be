package com.baidu.common.config;

import com.baidu.pyramid.runtime.service.ServiceReference;

/**
 * Stand-in for the vendor app-config service interface, which the app implements
 * (ubc/UbcCommonParams): a() and b() name the app to the SDKs. The UBCManager stand-in stamps each
 * event with a().
 */
public interface d_2 {
    ServiceReference SERVICE_REFERENCE = new ServiceReference("common", "config");

    String a();

    String b();
}
