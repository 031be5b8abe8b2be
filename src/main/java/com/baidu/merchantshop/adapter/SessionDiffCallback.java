/*
 * Lets DiffUtil compute updates between two session lists. Rows match by sessionId and count as
 * unchanged only when their displayed fields agree and no reply timer is running. A null list
 * counts as empty.
 */
package com.baidu.merchantshop.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.baidu.commonlib.common.bean.home.GetSessionListResponse;
import com.baidu.commonlib.util.LogUtil;

import java.util.List;

public class SessionDiffCallback extends DiffUtil.Callback {

    private List<GetSessionListResponse.Session> oldList;
    private List<GetSessionListResponse.Session> newList;
    private static final String TAG = "DiffCallBack";

    public SessionDiffCallback(List<GetSessionListResponse.Session> oldDatas, List<GetSessionListResponse.Session> newDatas) {
        this.oldList = oldDatas;
        this.newList = newDatas;
    }

    /**
     * Public string keys, one for each field this class compares plus the date. Nothing in this
     * class reads them.
     */
    public final static String KEY_AVATAR = "key_avatar";
    public final static String KEY_NICK_NAME = "key_nick_Name";
    public final static String KEY_LATEST_MESSAGE_CONTENT = "key_latest_message_content";
    public final static String KEY_IS_BLACK = "key_is_black";
    public final static String KEY_UNREAD_NUM = "key_unread_num";
    public final static String KEY_SESSION_STATUS = "key_session_status";
    public final static String KEY_REPLY_STATUS = "key_reply_status";
    public final static String KEY_DATE = "key_date";

    /**
     * Compares avatar, nickname, latest message text, block flag, unread count, session status and
     * reply status in that order, returning false at the first difference. A null item on either
     * side also counts as changed.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GetSessionListResponse.Session oldItem = oldList.get(oldItemPosition);
        GetSessionListResponse.Session newItem = newList.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            if (!TextUtils.equals(oldItem.avatar, newItem.avatar)) {
                return false;
            }

            if (!TextUtils.equals(oldItem.nickName, newItem.nickName)) {
                return false;
            }

            if (!TextUtils.equals(oldItem.latestMessageContent, newItem.latestMessageContent)) {
                return false;
            }

            if (oldItem.isBlack != newItem.isBlack) {
                return false;
            }

            if (oldItem.unReadNum != newItem.unReadNum) {
                return false;
            }

            if (oldItem.sessionStatus != newItem.sessionStatus) {
                return false;
            }

            if (oldItem.replyStatus != newItem.replyStatus) {
                return false;
            }

            // Items in a count-down or time-out state always rebind so their text keeps updating
            if (newItem.replyStatus == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Identity is the session id alone, so a session that moves in the list is reported as a move
     * rather than a removal plus an insertion.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        LogUtil.D(TAG, "areItemsTheSame: " + oldItemPosition + " " + newItemPosition);
        GetSessionListResponse.Session ot = oldList.get(oldItemPosition);
        GetSessionListResponse.Session nt = newList.get(newItemPosition);
        return ot.sessionId == nt.sessionId;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }
}
