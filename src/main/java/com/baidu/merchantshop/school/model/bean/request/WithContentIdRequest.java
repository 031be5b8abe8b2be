package com.baidu.merchantshop.school.model.bean.request;

import com.baidu.commonlib.INonProguard;

/**
 * Body of the school content detail call.
 */
public class WithContentIdRequest implements INonProguard {
    /**
     * The field name is the JSON key, so renaming it changes the body.
     */
    public int contentId;

    public WithContentIdRequest(int contentId) {
        this.contentId = contentId;
    }
}
