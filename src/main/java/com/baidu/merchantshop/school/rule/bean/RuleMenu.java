/*
 * One node of the rule menu tree; children nests further menus of the same shape.
 */
package com.baidu.merchantshop.school.rule.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class RuleMenu implements INonProguard {
    public long id;
    public String menuName;
    public long parentId;
    public int order;
    public int status;
    public String statusDesc;
    public List<RuleMenu> children;
}
