package com.baidu.commonlib.common.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * Reply envelope of the union calls: a header like BaseResponse's and a body holding one result
 * per request, each with its own status.
 */
public class UnionBaseResponse<T> implements INonProguard {
    public BaseResponse.Header header;
    public Body body;

    public static class Body implements INonProguard {
        /**
         * There is one entry per request, and each entry must be checked by its own status.
         */
        public List<UnionData> data;
    }

    public static class UnionData implements INonProguard {
        public long status;
        public String msg;
        /**
         * The result is left untyped, and the caller converts it.
         */
        public Object data;
    }
}
