/*
 * Constant strings for date-center tracking: two bizId values, page and button keys, and category
 * labels whose order, spu, evaluation and aftersale texts match MessageCenterTrack's fields of the
 * same names.
 */
package tracking;

public class DateCenterTrack {
    
    public static final String bizIdPrimary = "7472";
    public static final String bizIdSecondary = "7473";
    
    public static final String bDateCenter = "b_date_center";
    public static final String functionBtn = "function_btn";
    
    public static final String order = "order"; // 订单
    public static final String spu = "spu"; // 宝贝
    public static final String delivery = "delivery"; // 物流
    public static final String evaluation = "evaluation"; // 评价
    public static final String aftersale = "aftersale"; // 售后
    public static final String dsr = "dsr";
}
