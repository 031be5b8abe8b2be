/*
 * Carries an event id, a label and a string-to-string attribute map as public fields.
 */
package com.baidu.merchantshop.bean.jsb;

import com.baidu.commonlib.INonProguard;

import java.util.Map;

public class StatEventAttrBean implements INonProguard {
    public String id;
    public String label;
    public Map<String, String> attr;
}
