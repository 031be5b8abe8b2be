/*
 * Holds one IM statistics snapshot and turns it into the item list for the statistics panel. Nine
 * StatisticItem fields hold per-metric entries, while the String and Int fields hold raw counts,
 * ids and times. getStatisticPanelData creates any missing entry, stamps each with localized title
 * and description text, and returns them in a fixed order. It writes those entries back into this
 * instance, so the returned list holds the same objects the fields keep.
 */
package com.baidu.merchantshop.im.model.bean

import android.content.Context

import com.baidu.merchantshop.R

class StatisticData {

    var waitCount: StatisticItem? = null                                // 等待咨询人数
    var replyConsumerCount: StatisticItem? = null                       // 已回复咨询人数
    var threeReplyRate: StatisticItem? = null                           // 3分钟回复率
    var threeReplyRateOfSession: StatisticItem? = null                  // 3分钟回复率_排除非工作时长咨询后
    var unReplyRate: StatisticItem? = null                              // 24小时未回复率
    var unReplyRateOfSession: StatisticItem? = null                     // 24小时未回复率_排除非工作时长咨询后
    var sessionCount: StatisticItem? = null                             // 会话量
    var consumerCount: StatisticItem? = null                            // 咨询人数
    var goodFeedbackRate: StatisticItem? = null                         // 满意率


    var serviceId: String? = null                                        // 服务id

    var statisticDate: String? = null                                    // 统计时间

    var shopId: String? = null                                           // 商家id

    var consumerNums: String? = null                                     // 咨询人数

    var unReplyConsumerNums: String? = null                              // 24小时未回复咨询人数

    var replyMsgNums: String? = null                                     // 回复消息总数

    var consumerMsgNums: String? = null                                  // 用户消息总数

    /**
     * Inside getStatisticPanelData this field is shadowed by the Long parameter of the same name,
     * so the method never reads it.
     */
    var waitNum: Int = 0                                                         // 等待接待的用户数

    var updateTime: String? = null                                       // 更新时间

    /**
     * Builds nine items in this order: waiting, replied, 3-minute rate, 24-hour unreplied rate,
     * sessions, consumers, satisfaction, then the two session-excluded rates. That order differs
     * from the field declaration order. Calling it again reuses the same item objects and
     * overwrites their title and desc.
     */
    fun getStatisticPanelData(context: Context, waitNum: Long, customerNum: Long): MutableList<StatisticItem> {
        val statisticItemList = mutableListOf<StatisticItem>()

        // 等待咨询人数
        if (waitCount == null) {
            // The fresh item is stored back into the field, so the !! below cannot fail and later
            // calls reuse it.
            waitCount = StatisticItem()
        }
        waitCount!!.apply {
            // Only the waiting item takes its value from the caller; waitNum 12 gives user "12".
            // The other items keep whatever value they already carried.
            user = waitNum.toString()
            title = context.getString(R.string.im_statistic_wait_count_title)
            desc = context.getString(R.string.im_statistic_wait_count)
        }.let {
            statisticItemList.add(it)
        }

        // 已回复咨询人数
        if (replyConsumerCount == null) {
            replyConsumerCount = StatisticItem()
        }

        replyConsumerCount!!.apply {
            title = context.getString(R.string.im_statistic_reply_consumer_count_title)
            desc = context.getString(R.string.im_statistic_reply_consumer_count)
        }.let {
            statisticItemList.add(it)
        }

        // 3分钟回复率
        if (threeReplyRate == null) {
            threeReplyRate = StatisticItem()
        }

        threeReplyRate!!.apply {
            desc = context.getString(R.string.im_statistic_three_reply_rate)
            title = context.getString(R.string.im_statistic_three_reply_rate_title)
            // type 1 is set only on the five rate items. The count items keep whatever type they
            // already had.
            type = 1
        }.let {
            statisticItemList.add(it)
        }

        // 24小时未回复率
        if (unReplyRate == null) {
            unReplyRate = StatisticItem()
        }

        unReplyRate!!.apply {
            desc = context.getString(R.string.im_statistic_unreply_rate)
            title = context.getString(R.string.im_statistic_unreply_rate_title)
            type = 1
        }.let {
            statisticItemList.add(it)
        }

        // 会话量
        if (sessionCount == null) {
            sessionCount = StatisticItem()
        }

        sessionCount!!.apply {
            desc = context.getString(R.string.im_statistic_session_count)
            title = context.getString(R.string.im_statistic_session_count_title)
        }.let {
            statisticItemList.add(it)
        }

        // 咨询人数
        if (consumerCount == null) {
            consumerCount = StatisticItem()
        }

        consumerCount!!.apply {
            desc = context.getString(R.string.im_statistic_consumer_count)
            title = context.getString(R.string.im_statistic_consumer_count_title)
        }.let {
            statisticItemList.add(it)
        }

        // 满意率
        if (goodFeedbackRate == null) {
            goodFeedbackRate = StatisticItem()
        }

        goodFeedbackRate!!.apply {
            desc = context.getString(R.string.im_statistic_good_feedback_rate)
            title = context.getString(R.string.im_statistic_good_feedback_rate_title)
            type = 1
        }.let {
            statisticItemList.add(it)
        }

        // 排除非工作时长咨询后3分钟回复率
        if (threeReplyRateOfSession == null) {
            threeReplyRateOfSession = StatisticItem()
        }

        threeReplyRateOfSession!!.apply {
            desc = context.getString(R.string.im_statistic_three_reply_rate_of_session)
            title = context.getString(R.string.im_statistic_three_reply_rate_of_session_title)
            type = 1
        }.let {
            statisticItemList.add(it)
        }

        // 排除非工作时长咨询后24小时未回复率
        if (unReplyRateOfSession == null) {
            unReplyRateOfSession = StatisticItem()
        }

        unReplyRateOfSession!!.apply {
            desc = context.getString(R.string.im_statistic_unreply_rate_of_session)
            title = context.getString(R.string.im_statistic_unreply_rate_of_session_title)
            type = 1
        }.let {
            statisticItemList.add(it)
        }

        // A new list is built on each call, but its elements are this instance's item fields, so
        // changing one changes the stored item.
        return statisticItemList
    }

}
