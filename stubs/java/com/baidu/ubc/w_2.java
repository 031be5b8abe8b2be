package com.baidu.ubc;

import com.baidu.pyramid.runtime.service.ServiceReference;

import java.util.List;

/**
 * Stand-in for the vendor UBC SDK's disabled-config service interface, which the app implements
 * (ubc/UbcDisabledConfig). The UBCManager stand-in drops every event when a() is true and an event
 * whose id b(id) answers true for or d() lists.
 */
public interface w_2 {
    ServiceReference SERVICE_REFERENCE = new ServiceReference("ubc", "disabled_config");

    boolean a();

    boolean b(String value);

    boolean c();

    List<String> d();
}
