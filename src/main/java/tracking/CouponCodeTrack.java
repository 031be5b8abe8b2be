/*
 * Two bizId values plus coupon-code labels; couponCodeVerification has the same text as
 * CustomerServiceTrack's field of that name.
 */
package tracking;

public class CouponCodeTrack {
    
    public static final String bizIdPrimary = "7479";
    public static final String bizIdSecondary = "7480";
    
    public static final String couponCodeVerification = "coupon_code_verification"; // 核销码核销
    public static final String manualInput = "manual_input"; // 手动输入
    
}
