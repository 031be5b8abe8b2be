/*
 * Supplies a cloud-control plugin whose a() callback receives a processor object and hands it a
 * newly created handler under the key "ubc" on each call.
 */
package com.baidu.merchantshop.ubc;

import annotation.RuntimeKeep;
import annotation.ServiceKeep;

/**
 * CloudControl Plugin interface implementation
 */
@RuntimeKeep
@ServiceKeep
public class UbcCloudControlPlugin implements com.baidu.searchbox.cloudcontrol.runtime.a_2 {

    @Override
    public void a(com.baidu.searchbox.cloudcontrol.processor.a_2 iDataProcessors) {
        // 注册 ubc 数据处理器
        iDataProcessors.a("ubc", new com.baidu.searchbox.ubcprocessor.e_2());
    }

}
