package com.baidu.merchantshop.school.model.bean.request;

import com.baidu.commonlib.INonProguard;

/**
 * Body of the school calls that take a directory id.
 */
public class WithDirIdRequest implements INonProguard {
    /**
     * It is boxed, but every SchoolRepository caller passes a non-null Int.
     */
    public Integer dirId;

    public WithDirIdRequest(Integer dirId) {
        this.dirId = dirId;
    }
}
