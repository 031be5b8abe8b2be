/*
 * Creates one UbcCloudControlPlugin lazily on the first getInstance call and returns that same
 * object afterwards; the synchronized method stops two concurrent first calls from creating two
 * instances.
 */
package com.baidu.merchantshop.ubc;

public class UbcCloudControlPluginHolder {

    private static volatile UbcCloudControlPlugin sInstance;

    private UbcCloudControlPluginHolder() {
    }

    /**
     * 获取实现类的单例对象。
     *
     * @return 实现类实例
     */
    public synchronized static UbcCloudControlPlugin getInstance() {
        if (sInstance == null) {
            sInstance = new UbcCloudControlPlugin();
        }
        return sInstance;
    }
}
