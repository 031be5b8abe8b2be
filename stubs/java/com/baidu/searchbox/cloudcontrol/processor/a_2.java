package com.baidu.searchbox.cloudcontrol.processor;

/**
 * Stand-in for the vendor cloud-control processor registry: a(key, processor) adds the processor
 * that handles the cloud-control data sent under key.
 */
public interface a_2 {
    void a(String key, Object processor);
}
