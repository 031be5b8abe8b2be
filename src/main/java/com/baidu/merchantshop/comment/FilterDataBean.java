/*
 * Holds the chosen review filters as pairs of an option index and an enum value, plus an optional
 * start and end date. It is Serializable so it can travel in an Intent extra, and CommentActivity
 * reads it back with getSerializableExtra. equals and hashCode cover every field, which lets the
 * activity skip a reload when a returned filter matches the current one. isDefault checks only the
 * four index fields, so the values and dates do not affect whether the filter button shows as
 * active.
 */
package com.baidu.merchantshop.comment;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;
import java.util.Objects;

/**
 * 筛选参数
 */
public class FilterDataBean implements Serializable, INonProguard {
    //评价时间索引
    public int commentTimeIndex;
    //评价时间
    public String startTime = null;
    public String endTime = null;
    //评价星级
    public int commentTypeIndex;
    //评价星级枚举值
    public int commentTypeValue = 0;

    //回复状态索引
    public int relayStatusIndex;
    //回复状态枚举值
    public int relayStatusValue = 0;

    //申诉状态索引
    public int appealStatusIndex;
    //申诉状态枚举值
    public int appealStatusValue = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterDataBean that = (FilterDataBean) o;
        return commentTimeIndex == that.commentTimeIndex &&
                commentTypeIndex == that.commentTypeIndex &&
                commentTypeValue == that.commentTypeValue &&
                relayStatusIndex == that.relayStatusIndex &&
                relayStatusValue == that.relayStatusValue &&
                appealStatusIndex == that.appealStatusIndex &&
                appealStatusValue == that.appealStatusValue &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(commentTimeIndex, startTime, endTime, commentTypeIndex, commentTypeValue,
                relayStatusIndex, relayStatusValue, appealStatusIndex, appealStatusValue);
    }

    /**
     * 是否筛选条件都为默认值
     * 不存在差异则返回 true
     *
     * @return true 表示都为默认值
     */
    public boolean isDefault() {
        // For example, a deep link with days 7 sets commentTimeIndex to 5 and gives false, while
        // replyStatus 0 with days 0 leaves every index at 0 and gives true.
        return commentTimeIndex == 0 &&
                commentTypeIndex == 0 &&
                relayStatusIndex == 0 &&
                appealStatusIndex == 0;
    }
}
