package com.baidu.pyramid.runtime.service;

import com.baidu.ubc.UBCManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor pyramid service registry (ServiceManager; a(ref) is getService). The
 * statistics SDK's own service, UBCManager, is there from the start; the app's services are added
 * with register, which MerchantApplication calls at start-up.
 */
public class e_2 {
    private static final Map<ServiceReference, Object> services = new HashMap<>();

    static {
        services.put(UBCManager.SERVICE_REFERENCE, new UBCManager());
    }

    /**
     * Returns the service registered under ref, or null when there is none.
     */
    public static synchronized Object a(ServiceReference ref) {
        return services.get(ref);
    }

    public static synchronized void register(ServiceReference ref, Object service) {
        services.put(ref, service);
    }
}
