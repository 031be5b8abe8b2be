/*
 * Holds only static final String key and value texts for customer-service tracking, plus six bizId
 * values. Being compile-time constants, they are copied into each class that reads them, so a
 * changed value takes effect only after those classes are recompiled. Equality depends on the
 * exact text, not the field name, so two fields with the same text are interchangeable in any
 * comparison or map lookup.
 */
package tracking;

public class CustomerServiceTrack {
    
    /**
     * searchBoxTab further down holds the same "search_box" text, so either field yields an equal
     * string.
     */
    public static final String searchBox = "search_box";
    /**
     * Its text is "page", the same as PushTrack.page and EshopEventTrack.EshopEventParams.page.
     */
    public static final String pageParam = "page";
    /**
     * AI_assistant and Scan keep their upper-case letters, and because text is matched exactly,
     * "scan" would be a different value.
     */
    public static final String aiAssistant = "AI_assistant";
    public static final String searchWay = "search_way";
    public static final String scan = "Scan";
    public static final String query = "query";
    public static final String switchTab = "switch";
    public static final String searchType = "search_type";
    public static final String undelivered = "undelivered";
    public static final String queryId = "query_id";
    /**
     * The text is "24_delivered", with the digits first, although the field name puts them last.
     */
    public static final String delivered24h = "24_delivered";
    public static final String searchId = "search_id";
    public static final String unaftersales = "unaftersales";
    public static final String btnClickType = "btn_click_type";
    public static final String ticket = "ticket";
    public static final String switchStore = "switch_store";
    public static final String moreData = "more_data";
    /**
     * Named cancelAction here, but its text is "cancel", equal to BuyerMessageTrack.cancel and
     * SpuManageTrack.cancel.
     */
    public static final String cancelAction = "cancel";
    public static final String avatarShow = "avatar_show";
    public static final String check = "check";
    public static final String avatarClick = "avatar_click";
    /**
     * serviceId, shopId, serviceStatus, unReplyType and unReplyNum are camelCase text while most
     * neighbours are snake_case, so match each value exactly instead of assuming a convention.
     */
    public static final String serviceId = "serviceId";
    public static final String unreplyEvaluation = "unreply_evaluation";
    public static final String shopId = "shopId";
    public static final String spuManage = "spu_manage";
    public static final String serviceStatus = "serviceStatus";
    public static final String order = "order";
    public static final String unReplyType = "unReplyType";
    /**
     * Same text as CouponCodeTrack.couponCodeVerification.
     */
    public static final String couponCodeVerification = "coupon_code_verification";
    public static final String unReplyNum = "unReplyNum";
    public static final String data = "data";
    public static final String currentStore = "current_store";
    public static final String evaluation = "evaluation";
    public static final String optShopNums = "opt_shop_nums";
    public static final String offlineRemind = "offline_remind";
    public static final String shop = "shop";
    public static final String offlineMessageGuide = "offline_message_guide";
    public static final String fastRefund = "fast_refund";
    public static final String know = "know";
    public static final String assets = "assets";
    public static final String dealWith = "deal_with";
    public static final String content = "content";
    public static final String tipsNotifyType = "tips_notify_type";
    public static final String enter = "enter";
    public static final String currentSession = "current_session";
    public static final String otherSession = "other_session";
    public static final String leaveMessageOffline = "leave_message_offline";
    /**
     * bizId7424 and bizId7444 repeat the values of BuyerMessageTrack.bizIdPrimary and
     * bizIdSecondary, and each field's text is the number in its name.
     */
    public static final String bizId7427 = "7427";
    public static final String bizId7428 = "7428";
    public static final String bizId7424 = "7424";
    public static final String bizId7444 = "7444";
    public static final String bizId7425 = "7425";
    public static final String bizId7426 = "7426";
    public static final String information = "information";
    public static final String commonlyFunction = "commonly_function";
    public static final String announcement = "announcement";
    public static final String navigationTab = "navigation_tab";
    public static final String sessionFrame = "session_frame";
    public static final String sortSelectBox = "sort_select_box";
    public static final String voiceSetBar = "voice_set_bar";
    public static final String moreDataModule = "more_data_module";
    public static final String allPopups = "all_popups";
    /**
     * Duplicates the text of searchBox; see the note there.
     */
    public static final String searchBoxTab = "search_box";
    public static final String login = "login";
    public static final String searchResults = "search_results";
    public static final String topAvatar = "top_avatar";
    public static final String merchantExperience = "merchant_experience";
    public static final String home = "home";
    /**
     * bCustomerService, bSchool and bMine share the b_ prefix also seen in
     * DateCenterTrack.bDateCenter and EshopEventTrack.bOthers.
     */
    public static final String bCustomerService = "b_customer_service";
    public static final String bSchool = "b_school";
    public static final String bMine = "b_mine";
    public static final String messageCenter = "message_center";
    public static final String accountSwitch = "account_switch";
    public static final String aftersale = "aftersale";
    public static final String sessionCard = "session_card";
    /**
     * moduleShow has the same text as the module_show constants in BuyerMessageTrack,
     * EvaluationManageTrack and SpuManageTrack.
     */
    public static final String moduleShow = "module_show";
    public static final String moduleClick = "module_click";
    public static final String btnClick = "btn_click";
    public static final String waitingTime = "waiting_time";
    public static final String messageDuration = "message_duration";
    public static final String accessDuration = "access_duration";
    public static final String close = "close";
    public static final String goOpen = "go_open";
    public static final String search = "search";
    /**
     * unread_quantity also appears as MessageCenterTrack.unreadQuantity.
     */
    public static final String unreadQuantity = "unread_quantity";
    public static final String receptionNumber = "reception_number";
    public static final String lineUpNumber = "line_up_number";
    public static final String spuQuantity = "spu_quantity";
    public static final String announcementContent = "announcement_content";
    public static final String announcementId = "announcement_id";
    public static final String sessionId = "session_id";
    public static final String sessionContent = "session_content";
    public static final String sessionState = "session_state";
    public static final String sessionPosition = "session_position";
    public static final String unreadMessageIds = "unread_message_ids";
    public static final String popupsClick = "popups_click";
    public static final String popupsId = "popups_id";
    public static final String clickPation = "click_pation";
    public static final String popupsSpecies = "popups_species";
    public static final String functionTop = "function_top";
    
}
