/*
 * Wraps one active StatusBarNotification with the score, sort info and remote flag that
 * parseSortableNotification assigns, so SortComparator can rank it and sortNotifications can
 * re-post and report it.
 */
package com.baidu.android.pushservice.notifysort;

import android.service.notification.StatusBarNotification;

/**
 * 通知栏消息排序类
 * 当前通知栏消息相关信息
 */
public class SortStatusBarNotification {

    public StatusBarNotification notification; // 保存当前 StatusBarNotification
    /**
     * Stored unweighted; SortComparator multiplies it by 10 when remoteMsg is true.
     */
    public int score;                          // 本方法排序后的得分
    /**
     * Holds either the tag or sl JSON text, or generated JSON with nid, s and r for decoded ids;
     * it is reported under sr or sl.
     */
    public String sortedInfo;                  // 相关排序信息
    public boolean remoteMsg;                  // 是否为第三方消息

    public SortStatusBarNotification(StatusBarNotification notification) {
        this.notification = notification;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSortedInfo(String sortedInfo) {
        this.sortedInfo = sortedInfo;
    }

    public void setRemoteMsg(boolean remoteMsg) {
        this.remoteMsg = remoteMsg;
    }

    public String getSortedInfo() {
        return sortedInfo;
    }

    public StatusBarNotification getNotification() {
        return notification;
    }

    public boolean isRemoteMsg() {
        return remoteMsg;
    }

    @Override
    public String toString() {
        return "SortStatusBarNotification{" +
                "mStatusBarNotification=" + notification +
                ", mScore=" + score +
                ", mSortedInfo='" + sortedInfo + '\'' +
                ", mIsRemoteMsg=" + remoteMsg +
                '}';
    }
}
