package com.baidu.commonlib.common.bean;

import com.baidu.commonlib.INonProguard;

/**
 * Reply envelope of the api/V1 JSON calls: {status, desc, data}; status 0 is success.
 */
public class JmyBaseResponse<T> implements INonProguard {
    /**
     * 0 means success, and every other value is a failure.
     */
    public long status;
    public String desc;
    public T data;

    public String getDesc() {
        return desc;
    }
}
