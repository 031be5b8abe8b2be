package com.baidu.merchantshop.school.model.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One content of the school (a rule, course, function, case, news or help item) in a list.
 */
public class ContentItem implements INonProguard {
    /**
     * It is an int, the same type as WithContentIdRequest.contentId.
     */
    public int id;
    public String title;
}
