package com.baidu.searchbox.cloudcontrol.runtime;

import com.baidu.pyramid.runtime.service.ServiceReference;

/**
 * Stand-in for the vendor cloud-control plugin interface, which the app implements
 * (ubc/UbcCloudControlPlugin): a plugin adds its data processors to the registry it is given.
 */
public interface a_2 {
    ServiceReference SERVICE_REFERENCE = new ServiceReference("cloudcontrol", "plugin");

    void a(com.baidu.searchbox.cloudcontrol.processor.a_2 iDataProcessors);
}
