/*
 * Holds the custom fields of a push message as public, serializable fields. toString prints only
 * url, messageType, messageId, voiceType and msgShowType, and leaves out source, topic and
 * imMessageId.
 */
package com.baidu.merchantshop.receiver.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class PushCustomContentBean implements INonProguard, Serializable {

    public String url;
	
    public int messageType;

    public long messageId;


    public int source;

    /**
     * topic 主题
     */
    public String topic;

    public int voiceType;

    public int msgShowType;

    public long imMessageId;

    @Override
    public String toString() {
        return "PushCustomContentBean{" +
                "url='" + url + '\'' +
                ", messageType=" + messageType +
                ", messageId=" + messageId +
                ", voiceType=" + voiceType +
                ", msgShowType=" + msgShowType +
                '}';
    }
}
