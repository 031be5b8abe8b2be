/*
 * Holds the reply for one notice's detail. Its data object carries the notice id, title, content,
 * creation and update times, and pv. It also holds the effect, status and module codes, each
 * paired with a text form.
 */
package com.baidu.merchantshop.notice.bean;

import com.baidu.commonlib.INonProguard;

public class ShopNoticeDetailResponseBean implements INonProguard {
    public Data data;

    public static class Data implements INonProguard {
        public long noticeId;
        public String title;
        public String content;
        public String createTime;
        public int effectId;
        public String effectIdStr;
        public long pv;
        public int status;
        public String statusStr;
        public String updateTime;
        public int module;
        public String moduleStr;
    }
}
