/*
 * String constants for spu-management tracking: action and button names, filter and status labels,
 * four bizId values and spu keys, plus a nested SpuCardParams holder for card fields. Outer and
 * nested fields can share a Java name yet hold different text, so the qualifying class decides
 * which value a caller gets.
 */
package tracking;

public class SpuManageTrack {
    
    public static final String unknow = "unknow";
    public static final String confirmAppeal = "confirm_appeal";
    public static final String withdraw = "withdraw";
    public static final String appealReiterat = "appeal_reiterat";
    /**
     * module_show is shared with several other tracking classes.
     */
    public static final String moduleShow = "module_show";
    public static final String set = "set";
    public static final String search = "search";
    public static final String changePrice = "change_price";
    /**
     * cancel, finish, submit and close are plain action words, and finish also appears in
     * MessageCenterTrack.
     */
    public static final String cancel = "cancel";
    public static final String finish = "finish";
    public static final String onCorrection = "on_correction";
    public static final String closeCorrection = "close_correction";
    public static final String doneCorrection = "done_correction";
    public static final String failCorrection = "fail_correction";
    public static final String correctionGoods = "correction_goods";
    public static final String correctionPopup = "correction_popup";
    public static final String closeCorrectionPopup = "close_correction_popup";
    public static final String experience = "experience";
    public static final String submit = "submit";
    public static final String close = "close";
    public static final String popupsPosition = "popups_position";
    /**
     * spu_id and spu_name here differ from SpuCardParams.spuId and spuName, whose texts are spuid
     * and spuname without underscores.
     */
    public static final String spuId = "spu_id";
    public static final String spuName = "spu_name";
    /**
     * Four bizId values, declared in descending order from 6956 to 6953.
     */
    public static final String bizId6956 = "6956";
    public static final String bizId6955 = "6955";
    public static final String bizId6954 = "6954";
    public static final String bizId6953 = "6953";
    /**
     * spu_manage also appears as CustomerServiceTrack.spuManage.
     */
    public static final String spuManageKey = "spu_manage";
    public static final String inventorySettings = "inventory_settings";
    public static final String appeal = "appeal";
    public static final String priceSet = "price_set";
    /**
     * spucardInfo has the same spucard_info text here and in SpuCardParams.
     */
    public static final String spucardInfo = "spucard_info";
    public static final String spucard = "spucard";
    public static final String topFunctionBtn = "top_function_btn";
    public static final String filterPopups = "filter_popups";
    public static final String functionDbar = "function_dbar";
    public static final String topModule = "top_module";
    public static final String changeInventory = "change_inventory";
    public static final String onShelves = "on_shelves";
    public static final String all = "all";
    public static final String removeShelves = "remove_shelves";
    public static final String removed = "removed";
    public static final String draftBox = "draft_box";
    public static final String underReview = "under_review";
    public static final String approved = "approved";
    public static final String reviewRejection = "review_rejection";
    public static final String applicableShop = "applicable_shop";
    public static final String delete = "delete";
    public static final String edit = "edit";
    
    /**
     * Inside this nested class, an unqualified spuId or spuName resolves to these fields, not the
     * outer ones, because a nested member shadows the enclosing one.
     */
    public static class SpuCardParams {
        public static final String spucardInfo = "spucard_info"; // 宝贝卡片信息
        public static final String spuShopId = "spu_shopid"; // 店铺id
        public static final String spuId = "spuid"; // 宝贝id
        public static final String spuName = "spuname"; // 宝贝名称
        /**
         * spu_rankNo mixes snake_case and camelCase within one text.
         */
        public static final String spuRankNo = "spu_rankNo"; // 排序
        public static final String spuUrl = "spu_url"; // 链接
    }
}
