/*
 * Rule tree root; it reuses the menu fields and holds the top-level menus in children.
 */
package com.baidu.merchantshop.school.rule.bean;

import com.baidu.commonlib.INonProguard;

public class GetRuleAllResponse extends RuleMenu implements INonProguard {
}
