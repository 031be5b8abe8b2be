package com.baidu.ubc;

import com.baidu.pyramid.runtime.service.ServiceReference;

/**
 * Stand-in for the vendor UBC SDK's union-agree (privacy consent) service interface, which the app
 * implements (ubc/UnionAgreeUbcChecker). While a() is false the UBCManager stand-in keeps no event.
 */
public interface x_2 {
    ServiceReference SERVICE_REFERENCE = new ServiceReference("ubc", "union_agree");

    boolean a();
}
