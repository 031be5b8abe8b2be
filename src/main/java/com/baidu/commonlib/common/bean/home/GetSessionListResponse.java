/*
 * Serializable data holder for a session-list result: two counts and a list of Session records.
 * Each Session flattens customer, shop, latest-message and unread data into public fields.
 */
package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;
import java.util.List;

/**
 * 获取会话列表接口
 */
public class GetSessionListResponse implements Serializable, INonProguard {
    /**
     * 等待会话总数；
     */
    public long waitNum;

    /**
     * 在线会话总数；
     */
    public long consumerNum;

    /**
     * Stays null unless assigned, so readers need a null check before iterating.
     */
    public List<Session> sessionList;

    public static class Session implements Serializable, INonProguard{
        /**
         * A fixed serialVersionUID keeps serialized Session objects readable while the fields stay
         * compatible. The outer class declares none, so its ID is computed from its structure.
         */
        private static final long serialVersionUID = 1L;

        public int isBlack;// 是否在黑名单中
        public String costumerId;
        public String encryptCostumerId;// costumerId被加密过的值
        public int sessionStatus; // 该会话状态
        public long sessionId;
        /**
         * Holds text that is ready to show, so there is nothing to format at display time.
         */
        public String showDateOrReplyStatus;// 显示时间或回复状态
        public int isFistCustomerMessage;// 是否是第一条客户消息
        public long lastUnReplyCustomerMsgId;// 客户最后一条未回复的消息的ID
        /**
         * Describes the same message as the string field below, here as a number that can be
         * compared and sorted rather than as display text.
         */
        public long lastUnReplyCustomerMsgTimeStamp; // 客户最后一条未回复的消息的时间戳
        public String lastUnReplyCustomerMsgTime; // 客户最后一条未回复的消息的的时间
        public int replyStatus;// 回复状态
        public String shopLogo;
        public long shopId;
        /**
         * 店铺名
         */
        public String shopName;
        /**
         * 用户类型
         */
        public String costumerType;
        /**
         * 用户昵称
         */
        public String nickName;
        /**
         * 用户头像
         */
        public String avatar;
        /**
         * 最后一条消息的ID
         */
        public long latestMessageId;
        /**
         * 最后一条消息的时间
         */
        public String latestMessageTime;
        /**
         * 最后一条消息的内容
         */
        public String latestMessageContent;
        /**
         * 最后一条消息的消息类型
         */
        public int latestMessageType;
        /**
         * 未读消息id
         */
        public String unReadMessageIds;
        /**
         * 未读消息数量
         */
        public long unReadNum;
    }
}
