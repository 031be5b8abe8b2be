/*
 * Fixed strings and two bizId values for buyer-message notice tracking. As compile-time constants
 * they are inlined into callers, so a changed value reaches only the callers that are recompiled.
 */
package tracking;

public class BuyerMessageTrack {
    
    public static final String bizIdPrimary = "7424";
    public static final String bizIdSecondary = "7444";
    
    public static final String buyerMessagesNotice = "buyer_messages_notice";
    public static final String voiceSet = "voice_set";
    public static final String openPointToast = "open_point_toast";
    public static final String moduleShow = "module_show";
    public static final String confirm = "confirm";
    public static final String confirmChange = "confirm_change";
    public static final String cancel = "cancel";
    public static final String noticeType = "notice_type";
    public static final String messageVoiceType = "message_voice_type";
    
    
}
