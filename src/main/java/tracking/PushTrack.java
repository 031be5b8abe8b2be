/*
 * String keys for push tracking with one bizId; its value "7423" matches LoginTrack.bizIdPrimary.
 */
package tracking;

public class PushTrack {
    
    
    public static final String bizId7423 = "7423";
    
    public static final String home = "home"; // 首页
    public static final String page = "page"; // 页面
    public static final String push = "push"; // 推送
    public static final String pushShow = "push_show"; // 推送展示
    public static final String title = "title";
    public static final String content = "content";
    public static final String topicId = "topic_id";
    /**
     * imMessageId, messageId, messageType and voiceType are camelCase text while topic_id and
     * push_source are snake_case, so match each key exactly.
     */
    public static final String imMessageId = "imMessageId";
    public static final String messageId = "messageId";
    public static final String messageType = "messageType";
    public static final String voiceType = "voiceType";
    public static final String url = "url";
    public static final String source = "source";
    public static final String pushSource = "push_source";
}
