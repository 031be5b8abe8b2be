/*
 * Carries an event id and label as public, unchecked string fields.
 */
package com.baidu.merchantshop.bean.jsb;

import com.baidu.commonlib.INonProguard;

public class StatEventBean implements INonProguard {
    public String id;
    public String label;
}
