/*
 * Source-only int constants for the kind of session list an adapter shows: plain, counting down or
 * timed out.
 */
package com.baidu.merchantshop.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConversationType {
    int SESSION_PLAIN = 0;
    int SESSION_COUNT_DOWN = 1;
    int SESSION_TIME_OUT = 2;
}
