/*
 * Holds the rules under one menu: a total count, plus rows with id, name, class label and times.
 */
package com.baidu.merchantshop.school.rule.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class GetRuleListResponse implements INonProguard {
    public int totalNum;
    public List<RuleItem> list;

    public static class RuleItem implements INonProguard {
        public long ruleId;
        public String ruleName;
        public String classLabel;
        public String createTime;
        public String updateTime;
    }
}
