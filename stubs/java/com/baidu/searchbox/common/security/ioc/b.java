package com.baidu.searchbox.common.security.ioc;

import com.baidu.pyramid.runtime.service.ServiceReference;

/**
 * Stand-in for the vendor security SDK's consent service interface, which the app implements
 * (ubc/UnionAgreeChecker): a() tells whether the user agreed to the privacy terms, b() whether the
 * SDK may run at all.
 */
public interface b {
    ServiceReference SERVICE_REFERENCE = new ServiceReference("security", "union_agree");

    boolean a();

    boolean b();
}
