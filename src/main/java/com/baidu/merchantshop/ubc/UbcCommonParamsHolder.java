/*
 * Creates one UbcCommonParams lazily on the first getInstance call and returns that same instance
 * afterwards; the synchronized method stops concurrent first calls from creating a duplicate.
 */
package com.baidu.merchantshop.ubc;

public class UbcCommonParamsHolder {

    private static volatile UbcCommonParams sInstance;

    private UbcCommonParamsHolder() {
    }

    /**
     * 获取实现类的单例对象。
     *
     * @return 实现类实例
     */
    public synchronized static UbcCommonParams getInstance() {
        if (sInstance == null) {
            sInstance = new UbcCommonParams();
        }
        return sInstance;
    }
}
