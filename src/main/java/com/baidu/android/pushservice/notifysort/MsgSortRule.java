/*
 * Holds one parsed sorting rule for active notifications: the remote message strategy, a minimum
 * score, a comma-separated condition list, a tie order and how many notifications to re-post.
 * Values are filled through the setters and read back through the has, get and is methods, all
 * plain field access except the condition split.
 */
package com.baidu.android.pushservice.notifysort;

import android.text.TextUtils;

public class MsgSortRule {

    public int remoteMsgRule = 0;        //第三方消息处置策略
    public int minSortScore = 0;         //最小排序得分
    public String sortConditions = null; //匹配条件列表
    public int sortOrder = 0;            //持平时处理顺序
    /**
     * Defaults to 1, so without an l entry only index 0 of the ranked list is re-posted.
     */
    public int limitCount = 1;           //处置个数上限

    public void setLimitCount(int limitCount) {     // 处置个数上限（对当前符合处置规则的个数进行取舍）
        this.limitCount = limitCount;
    }

    public void setSortConditions(String sortConditions) {  // 匹配条件列表
        this.sortConditions = sortConditions;
    }

    public boolean hasMinSortScore() {      // 判断 minSortScore 是否非 0
        return minSortScore != 0;
    }

    public void setMinSortScore(int minSortScore) {     //最小排序得分
        this.minSortScore = minSortScore;
    }

    public boolean hasRemoteMsgRule() {     // 判断 remoteMsgRule 是否非 0
        return remoteMsgRule != 0;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setRemoteMsgRule(int remoteMsgRule) {   //第三方消息处置策略
        this.remoteMsgRule = remoteMsgRule;
    }

    public int getMinSortScore() {
        return minSortScore;
    }

    public void setSortOrder(int sortOrder) {       // 相同得分的消息排序规则
        this.sortOrder = sortOrder;
    }

    /**
     * Examples: "a,b" gives [a, b], "a" gives [a], and null or "" gives null; "a," gives [a]
     * because split drops trailing empty strings.
     */
    public String[] getSortConditionArray() {   // 返回 SortConditions 分隔后的 数组
        if (TextUtils.isEmpty(sortConditions)) {
            return null;
        } else if (sortConditions.contains(",")) {
            return sortConditions.split(",");
        } else {
            String[] arr = new String[1];
            arr[0] = sortConditions;
            return arr;
        }
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * When true, a decoded notification id whose handler rule is 1 is excluded from sorting.
     */
    public boolean isRemoteRuleTwo() {      // 第三方消息处置策略 是否等于 2
        return remoteMsgRule == 2;
    }

    @Override
    public String toString() {
        return "MsgSortRule{" +
                "mRemoteMsgRule=" + remoteMsgRule +
                ", mMinSortScore=" + minSortScore +
                ", mSortConditions='" + sortConditions + '\'' +
                ", mSortOrder=" + sortOrder +
                ", mLimitCount=" + limitCount +
                '}';
    }
}
