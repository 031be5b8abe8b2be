/*
 * String constants for shop-message tracking: two bizId values, with 6958 declared before 6957,
 * followed by address, consult and phone labels.
 */
package tracking;

public class ShopMessageTrack {
    
    public static final String bizId6958 = "6958";
    public static final String bizId6957 = "6957";
    
    public static final String shopMessage = "shop_message"; // 店铺通信
    public static final String address = "address";
    public static final String consult = "consult"; // 咨询
    public static final String noticePhone = "notice_phone"; // 告知电话
    public static final String servicePhone = "service_phone"; //服务电话
    
    
}
