/*
 * Holds one rule's detail: its menu, order, status and status description, title, body text, class
 * label, view count, attachment name and URL, and update time.
 */
package com.baidu.merchantshop.school.rule.bean;

import com.baidu.commonlib.INonProguard;

public class GetRuleDetailResponse implements INonProguard {
    public long id;
    public long menuId;
    public int order;
    public int status;
    public String statusDesc;
    public String title;
    public String ruleDetail;
    public String classLabelDesc;
    public String classLabel;
    public long pv;
    public String enclosureUrl;
    public String enclosureName;
    public String updateTime;
}
