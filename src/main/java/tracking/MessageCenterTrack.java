/*
 * Keys, bizId values and value labels for message-center tracking, all String constants with no
 * behaviour; several texts, such as order, spu, evaluation and aftersale, repeat those in other
 * tracking classes.
 */
package tracking;

public class MessageCenterTrack {
    
    /**
     * firstlevel has no separator, unlike the snake_case first_type_id and second_type_id keys
     * further down.
     */
    public static final String firstLevel = "firstlevel";
    public static final String finish = "finish";
    public static final String statusSelect = "status_select";
    /**
     * unreadQuantity and unreadNum are separate keys with different text, unread_quantity and
     * unread_num.
     */
    public static final String unreadQuantity = "unread_quantity";
    public static final String messageId = "message_id";
    public static final String messageContent = "message_content";
    public static final String messageState = "message_state";
    public static final String functionBtnPosition = "function_btn_position";
    public static final String unreadNum = "unread_num";
    public static final String firstTypeId = "first_type_id";
    public static final String firstTypeName = "first_type_name";
    public static final String secondTypeId = "second_type_id";
    public static final String secondTypeName = "second_type_name";
    public static final String statusSelectName = "status_select_name";
    /**
     * Each bizId field's text is the number in its name.
     */
    public static final String bizId7430 = "7430";
    public static final String bizId7429 = "7429";
    /**
     * message_center also appears as CustomerServiceTrack.messageCenter.
     */
    public static final String messageCenter = "message_center";
    public static final String functionBtn = "function_btn";
    public static final String messageFrame = "message_frame";
    public static final String filter = "filter";
    /**
     * noticeSet and noticeSetKey both hold "notice_set", so either yields an equal string.
     */
    public static final String noticeSet = "notice_set";
    public static final String clue = "clue";
    public static final String spu = "spu";
    public static final String order = "order";
    public static final String evaluation = "evaluation";
    public static final String aftersale = "aftersale";
    public static final String shop = "shop";
    public static final String violation = "violation";
    public static final String funds = "funds";
    public static final String function = "function";
    public static final String operate = "operate";
    public static final String messageCard = "message_card";
    /**
     * know and dealWith have the same text as the fields of those names in CustomerServiceTrack.
     */
    public static final String know = "know";
    public static final String dealWith = "deal_with";
    /**
     * all, unread and read are bare words, and SpuManageTrack.all has the same "all" text.
     */
    public static final String all = "all";
    public static final String unread = "unread";
    public static final String read = "read";
    public static final String allHaveRead = "all_have_read";
    public static final String noticeSetKey = "notice_set";
    public static final String categoryDropdown = "category_dropdown";
    
    
    
    
}
