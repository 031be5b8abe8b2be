package com.baidu.merchantshop.school.casecenter.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

/**
 * One case filter tag, shown by name and sent by id.
 */
public class CaseTagTobItem implements INonProguard, Serializable {
    public String tagName;
    /**
     * A long, matching the Long tag id lists of GetCaseTobListParams.
     */
    public long id;
}
