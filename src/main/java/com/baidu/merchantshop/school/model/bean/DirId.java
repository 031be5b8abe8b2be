/*
 * Source-only int constants that name seven directory ids, from ROOT at 0 to QUESTION at 6.
 */
package com.baidu.merchantshop.school.model.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DirId {
    int ROOT = 0;
    int RULE = 1;
    int COURSE = 2;
    int FUNCTION = 3;
    int CASE = 4;
    int INFORMATION = 5;
    int QUESTION = 6;
}
