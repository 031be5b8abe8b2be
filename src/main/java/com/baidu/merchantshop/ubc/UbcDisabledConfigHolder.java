/*
 * Creates one UbcDisabledConfig lazily on the first getInstance call and returns it on every later
 * call; the synchronized method stops concurrent first calls from creating a duplicate.
 */
package com.baidu.merchantshop.ubc;

public class UbcDisabledConfigHolder {

    private static volatile UbcDisabledConfig sInstance;

    private UbcDisabledConfigHolder() {
    }

    /**
     * 获取实现类的单例对象。
     *
     * @return 实现类实例
     */
    public synchronized static UbcDisabledConfig getInstance() {
        if (sInstance == null) {
            sInstance = new UbcDisabledConfig();
        }
        return sInstance;
    }
}
