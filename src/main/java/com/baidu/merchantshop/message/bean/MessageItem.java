package com.baidu.merchantshop.message.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One message of the message centre. expandState is local: 0 unmeasured, -1 fits, 1 folded,
 * 2 unfolded.
 */
public class MessageItem implements INonProguard {
    public long messageId;
    public int type;
    public String title;
    public String content;
    public String imageUrl;
    public String publishTime;
    public int ifRead;
    public String jumpButton;
    public String pageUrl;
    public String extJson;
    /**
     * Not sent by the server; starts at 0 on each parse, so a reloaded item is measured again.
     */
    public int expandState;
}
