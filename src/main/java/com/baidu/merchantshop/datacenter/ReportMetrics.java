/*
 * Holds the data-center metric vocabulary as static tables: string constants for field keys and
 * type tags, three maps from a field key to a display label, a description and a type tag, and
 * ordered lists that group keys into named sets such as order summary, refund, evaluation and
 * delivery. getLabel turns a key into its label by a case-insensitive scan of FIELD_LABELS.
 * Everything is built once when the class initializes. The maps and lists are public, non-final
 * and mutable, so a change made by any caller is seen by every later caller.
 */
package com.baidu.merchantshop.datacenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 报表指标常量定义类
 * 统一管理数据字段的key、label、描述和类型
 */
public class ReportMetrics {

    /**
     * 数据类型定义
     */
    public static final String TYPE_STRING = "STRING";
    /**
     * Type tags stored as values in FIELD_TYPES. Among the mapped fields, only roi and cpa carry
     * TYPE_PERCENTAGE, while rate fields such as monthRefundRate are tagged TYPE_DOUBLE.
     */
    public static final String TYPE_LONG = "LONG";
    public static final String TYPE_PERCENTAGE = "PERCENTAGE";
    public static final String TYPE_DOUBLE = "DOUBLE";

    /**
     * PV and UV hold the same strings as the literal "pv" and "uv" keys used in the maps and lists
     * below, so either spelling reaches the same entry.
     */
    public static final String PV = "pv"; // 浏览量
    public static final String UV = "uv"; // 访客数
    /**
     * Maps each field key to its Chinese display label, with the same 63 keys as FIELD_TYPES.
     * Several keys share a label: orderNum and orderCount both map to 总订单数, and product_pv and
     * order_pv both map to 商品曝光量. A label therefore cannot be turned back into a unique key.
     */
    public static HashMap<String, String> FIELD_LABELS = new HashMap<String, String>() {{
        put("productName", "商品名称");
        put("productId", "商品ID");
        put("category", "商品类目");
        put("pv", "浏览量");
        put("uv", "访客数");
        put("h5Apt", "H5平均停留时长");
        put("smartProgramApt", "小程序平均停留时长");
        put("cr", "下单转化率");
        put("product_uv", "商品访客量");
        put("product_pv", "商品曝光量");
        put("productSoldNum", "动销商品数");
        put("orderNum", "总订单数");
        put("orderAmount", "总订单金额");
        put("payCount", "支付订单数");
        put("payAmount", "支付订单金额");
        put("orderCount", "总订单数");
        put("orderUnitPrice", "客单价");
        put("adAmount", "广告消费");
        put("roi", "ROI");
        put("cpa", "CPA");
        // These constants are declared further down, but they are compile-time string constants,
        // so their values are inlined here and the keys are never null. If one were changed to a
        // non-constant expression, this initializer would run before that field is assigned and
        // would store a null key.
        put(ORDER_UV, "商品曝光人数");
        put(ORDER_PV, "商品曝光量");
        put(CREATE_ORDER_PERSON, "提单人数");
        put(CREATE_ORDER_NUM, "提交订单量");
        put(DEALED_ORDER_PERSON, "成交人数");
        put(DEALED_ORDER_NUM, "成交订单量");
        put(DEALED_ORDER_AMOUNT, "成交金额");
        put(AVG_PERSON_PRICE, "客单价");
        put(AVG_ORDER_PRICE, "商品客单价");
        put("productDsr", "描述相符");
        put("serviceDsr", "服务态度");
        put("logisticsDsr", "物流质量");
        put("refundCnt", "退款订单数");
        put("refundMnt", "退款金额");
        put("onlyRefundCnt", "仅退款单量");
        put("productRefundCnt", "退货退款单量");
        put("complaintOrderCnt", "纠纷单量");
        put("monthDisputeRate", "投诉率");
        put("monthRefundRate", "退款率");
        put("twoMonthRefundRate", "品质退款率");
        put("monthProductRefundHour", "退货退款时长");
        put("monthRefundHour", "退款完结时长");
        put(REFUND_COMPLETE_NUM, "退款订单量");
        put(REFUND_COMPLETE_AMOUNT, "退款金额");
        put(RETURN_NUM, "退货退款单量");
        put(ONLY_REFUND_NUM, "仅退款单量");
        put(REFUND_COMPLETE_PERSON, "退款人数");
        put(COMPLAINT_APPLY_NUM, "纠纷介入单量");
        put(QUALITY_REASON_REFUND_RATE, "品质退款率(%)");
        put(BUSINESS_DUTY_COMPLAINT_RATE, "纠纷商责率(%)");
        put(RETURN_COMPLETE_DURATION, "退货退款自主完结时长(h)");
        put(ONLY_REFUND_COMPLETE_DURATION, "退款自主完结时长(h)");
        put("evaluateCnt", "评价数");
        put("evaluateRate", "评价率");
        put("positiveCommentCnt", "好评数");
        put("positiveEvaluateRate", "好评率");
        put("negativeCommentCnt", "差评数");
        put("negativeEvaluateRate", "差评率");
        put("feiHourDeliveryRate", "48h发货率");
        put("stwHourCollectRate", "72h揽收率");
        put("packageExceptionRate", "包裹异常率");
        put("shipOutRatio", "及时发货率");
        put("monthDeliveryPeriod", "平均到货时长");
    }};
    /**
     * Describes only the fields named by the PRODUCT_*, order-funnel and refund-complete
     * constants. Any other key, such as pv or refundCnt, gets null from this map.
     */
    public static HashMap<String, String> FIELD_DESCRIPTIONS = new HashMap<String, String>() {{
        put(PRODUCT_UV, "筛选时间内所有商品页+店铺页被访问的访客人数");
        put(PRODUCT_PV, "筛选时间内全场域结果中商品页+店铺页页展现量");
        put(PRODUCT_SOLD_NUM, "筛选时间内该店铺所有被支付的商品去重总数");
        put(ORDER_UV, "筛选时间内所有商品页+店铺页被访问的访客人数");
        put(ORDER_PV, "筛选时间内全场域结果中商品页+店铺页页展现量");
        put(CREATE_ORDER_PERSON, "筛选时间内全场域结果页发起支付的的人数，包含支付成功和不成功状态");
        put(CREATE_ORDER_NUM, "筛选时间内全场域结果页发起支付的的订单量，包含支付成功和不成功状态");
        put(DEALED_ORDER_PERSON, "筛选时间内支付成功或货到付款确认的支付人数，包含退款人数");
        put(DEALED_ORDER_NUM, "筛选时间内支付成功或货到付款确认的子订单数，包含退款的子订单数");
        put(DEALED_ORDER_AMOUNT, "筛选时间内支付成功或货到付款确认的订单金额，包括退款金额");
        put(AVG_PERSON_PRICE, "筛选时间内成交金额/成交人数");
        put(AVG_ORDER_PRICE, "筛选时间内成交金额/成交订单量 ");
        put(REFUND_COMPLETE_NUM, "筛选时间内退款成功的子订单量");
        put(REFUND_COMPLETE_AMOUNT, "筛选时间内退款成功的子订单量金额");
        put(RETURN_NUM, "筛选时间内申请退款类型为退货退款的退款单量（根据完成退款订单量统计）");
        put(ONLY_REFUND_NUM, "筛选时间内申请退款类型为仅退款的退款子订单量（根据完成退款订单量统计）");
        put(REFUND_COMPLETE_PERSON, "筛选时间内退款成功的人数");
        put(COMPLAINT_APPLY_NUM, "筛选时间内发起退款单进入纠纷流程的退款子订单量");
        put(QUALITY_REASON_REFUND_RATE, "筛选时间内已完成的品质相关原因的退款子订单量/支付子订单量");
        put(BUSINESS_DUTY_COMPLAINT_RATE, "筛选时间内判定为商家责任且生效的纠纷退款子订单量/支付成功子订单量（原投诉率）");
        put(RETURN_COMPLETE_DURATION, "筛选时间内排除客服介入的售后单，退款类型为“退货退款”的售后单，从售后发起到完结（退款完成和售后关闭）的平均时长");
        put(ONLY_REFUND_COMPLETE_DURATION, "筛选时间内排除客服介入的售后单，退款类型为“仅退款”的售后单，从售后发起到完结（退款完成和售后关闭）的平均时长");
    }};

    /**
     * Type tag for each labelled key. "date", which several lists below include, has no entry here
     * or in FIELD_LABELS, so FIELD_TYPES.get("date") is null and getLabel("date") returns "date".
     */
    public static HashMap<String, String> FIELD_TYPES = new HashMap<String, String>() {{
        put("productName", TYPE_STRING);
        put("productId", TYPE_LONG);
        put("category", TYPE_STRING);
        put("pv", TYPE_LONG);
        put("uv", TYPE_LONG);
        put("h5Apt", TYPE_DOUBLE);
        put("smartProgramApt", TYPE_DOUBLE);
        put("cr", TYPE_DOUBLE);
        put("product_uv", TYPE_LONG);
        put("product_pv", TYPE_LONG);
        put("productSoldNum", TYPE_LONG);
        put("orderNum", TYPE_LONG);
        put("orderAmount", TYPE_DOUBLE);
        put("payCount", TYPE_LONG);
        put("payAmount", TYPE_DOUBLE);
        put("orderCount", TYPE_LONG);
        put("orderUnitPrice", TYPE_DOUBLE);
        put("adAmount", TYPE_DOUBLE);
        put("roi", TYPE_PERCENTAGE);
        put("cpa", TYPE_PERCENTAGE);
        put(ORDER_UV, TYPE_LONG);
        put(ORDER_PV, TYPE_LONG);
        put(CREATE_ORDER_PERSON, TYPE_LONG);
        put(CREATE_ORDER_NUM, TYPE_LONG);
        put(DEALED_ORDER_PERSON, TYPE_LONG);
        put(DEALED_ORDER_NUM, TYPE_LONG);
        put(DEALED_ORDER_AMOUNT, TYPE_DOUBLE);
        put(AVG_PERSON_PRICE, TYPE_DOUBLE);
        put(AVG_ORDER_PRICE, TYPE_DOUBLE);
        put("productDsr", TYPE_DOUBLE);
        put("serviceDsr", TYPE_DOUBLE);
        put("logisticsDsr", TYPE_DOUBLE);
        put("refundCnt", TYPE_LONG);
        put("refundMnt", TYPE_DOUBLE);
        put("onlyRefundCnt", TYPE_LONG);
        put("productRefundCnt", TYPE_LONG);
        put("complaintOrderCnt", TYPE_LONG);
        put("monthDisputeRate", TYPE_DOUBLE);
        put("monthRefundRate", TYPE_DOUBLE);
        put("twoMonthRefundRate", TYPE_DOUBLE);
        put("monthProductRefundHour", TYPE_DOUBLE);
        put("monthRefundHour", TYPE_DOUBLE);
        put(REFUND_COMPLETE_NUM, TYPE_LONG);
        put(REFUND_COMPLETE_AMOUNT, TYPE_DOUBLE);
        put(RETURN_NUM, TYPE_LONG);
        put(ONLY_REFUND_NUM, TYPE_LONG);
        put(REFUND_COMPLETE_PERSON, TYPE_LONG);
        put(COMPLAINT_APPLY_NUM, TYPE_LONG);
        put(QUALITY_REASON_REFUND_RATE, TYPE_DOUBLE);
        put(BUSINESS_DUTY_COMPLAINT_RATE, TYPE_DOUBLE);
        put(RETURN_COMPLETE_DURATION, TYPE_DOUBLE);
        put(ONLY_REFUND_COMPLETE_DURATION, TYPE_DOUBLE);
        put("evaluateCnt", TYPE_LONG);
        put("evaluateRate", TYPE_DOUBLE);
        put("positiveCommentCnt", TYPE_LONG);
        put("positiveEvaluateRate", TYPE_DOUBLE);
        put("negativeCommentCnt", TYPE_LONG);
        put("negativeEvaluateRate", TYPE_DOUBLE);
        put("feiHourDeliveryRate", TYPE_DOUBLE);
        put("stwHourCollectRate", TYPE_DOUBLE);
        put("packageExceptionRate", TYPE_DOUBLE);
        put("shipOutRatio", TYPE_DOUBLE);
        put("monthDeliveryPeriod", TYPE_DOUBLE);
    }};

    /**
     * Keys for the product data section; PRODUCT_FIELDS lists these three in this order.
     */
    public static final String PRODUCT_UV = "product_uv"; // 商品访客量
    public static final String PRODUCT_PV = "product_pv"; // 商品曝光量
    public static final String PRODUCT_SOLD_NUM = "productSoldNum"; // 动销商品数

    /**
     * Conversion-funnel keys. ORDER_DETAIL_FIELDS lists them, but not in the order they are
     * declared here.
     */
    public static final String ORDER_UV = "order_uv"; // 商品曝光人数
    public static final String ORDER_PV = "order_pv"; // 商品曝光量
    public static final String AVG_ORDER_PRICE = "avgOrderPrice"; // 商品客单价
    public static final String CREATE_ORDER_PERSON = "createOrderPerson"; // 提单人数
    public static final String CREATE_ORDER_NUM = "createOrderNum"; // 提交订单量
    public static final String DEALED_ORDER_PERSON = "dealedOrderPerson"; // 成交人数
    public static final String DEALED_ORDER_NUM = "dealedOrderNum"; // 成交订单量
    public static final String DEALED_ORDER_AMOUNT = "dealedOrderAmount"; // 成交金额
    public static final String AVG_PERSON_PRICE = "avgPersonPrice"; //  客单价

    // 售后数据字段
    public static final String REFUND_COMPLETE_NUM = "refundCompleteNum"; // 退款订单量
    public static final String REFUND_COMPLETE_AMOUNT = "refundCompleteAmount"; // 退款金额
    public static final String RETURN_NUM = "returnNum"; // 退货退款单量
    public static final String ONLY_REFUND_NUM = "onlyRefundNum"; // 仅退款单量
    public static final String REFUND_COMPLETE_PERSON = "refundCompletePerson"; // 退款人数
    public static final String COMPLAINT_APPLY_NUM = "complaintApplyNum"; // 纠纷介入单量
    public static final String QUALITY_REASON_REFUND_RATE = "qualityReasonRefundRate"; // 品质退款率(%)
    public static final String BUSINESS_DUTY_COMPLAINT_RATE = "businessDutyComplaintRate"; // 纠纷商责率(%)
    public static final String RETURN_COMPLETE_DURATION = "returnCompleteDuration"; // 退货退款自主完结时长(h)
    public static final String ONLY_REFUND_COMPLETE_DURATION = "onlyRefundCompleteDuration"; // 退款自主完结时长(h)

    // 商品维度核心字段
    public static ArrayList<String> PRODUCT_REPORT_FIELDS = new ArrayList<String>() {{
        // ArrayList keeps insertion order, so anyone iterating this list gets the keys in exactly
        // this sequence. Every key here has both a label and a type.
        add("productName"); // 商品名称
        add("productId"); // 商品ID
        add("category"); // 商品类目
        add("pv"); // 浏览量
        add("uv"); // 访客数
        add("cr"); // 下单转化率
        add("h5Apt"); // H5平均停留时长
        add("smartProgramApt"); // 小程序平均停留时长
        add("orderNum"); // 总订单数
        add("orderAmount"); // 总订单金额
        add("payCount"); // 支付订单数
        add("payAmount"); // 支付订单金额
    }};

    // 商品核心字段
    public static ArrayList<String> PRODUCT_INFO_FIELDS = new ArrayList<String>() {{
        // The same three keys that open PRODUCT_REPORT_FIELDS, in the same order.
        add("productName"); // 商品名称
        add("productId"); // 商品ID
        add("category"); // 商品类目
    }};

    // 取字段label，未找到时返回key本身
    public static String getLabel(String key) {
        // Defaults to the key itself, so an unknown key such as "date" comes back unchanged. A
        // null key returns null, because equalsIgnoreCase(null) is false for every entry.
        String result = key;
        // A linear scan, rather than FIELD_LABELS.get, is what allows a match regardless of case.
        // It costs one comparison per entry, so a miss checks all 63.
        for (Map.Entry<String, String> entry : FIELD_LABELS.entrySet()) {
            String dataKey = entry.getKey();
            // Example: getLabel("PV") matches the "pv" entry and returns 浏览量, whereas
            // FIELD_LABELS.get("PV") would return null. If two keys ever differed only by case,
            // which one wins would depend on HashMap iteration order.
            if (dataKey.equalsIgnoreCase(key)) {
                result = entry.getValue();
                break;
            }
        }
        return result;
    }

    // 成交核心字段
    public static ArrayList<String> ORDER_SUMMARY_FIELDS = new ArrayList<String>() {{
        // Order summary keys; orderNum, which shares the 总订单数 label with orderCount, is not in
        // this set.
        add("orderCount");
        add("orderAmount");
        add("orderUnitPrice");
        add("payCount");
        add("payAmount");
    }};

    /**
     * Identical to ORDER_SUMMARY_FIELDS with "date" inserted at index 0. The two lists are
     * separate objects, so a key added to one must also be added to the other.
     */
    public static ArrayList<String> ORDER_SUMMARY_FIELDS_WITH_DATE = new ArrayList<String>() {{
        add("date");
        add("orderCount");
        add("orderAmount");
        add("orderUnitPrice");
        add("payCount");
        add("payAmount");
    }};

    // 转化漏斗核心字段
    public static ArrayList<String> ORDER_DETAIL_FIELDS = new ArrayList<String>() {{
        // The funnel puts AVG_ORDER_PRICE right after the exposure counts and AVG_PERSON_PRICE
        // before the deal counts, unlike the declaration order of the constants.
        add(ORDER_UV);
        add(ORDER_PV);
        add(AVG_ORDER_PRICE);
        add(CREATE_ORDER_PERSON);
        add(CREATE_ORDER_NUM);
        add(AVG_PERSON_PRICE);
        add(DEALED_ORDER_PERSON);
        add(DEALED_ORDER_NUM);
        add(DEALED_ORDER_AMOUNT);
    }};

    // 流量及转化率趋势带日期字段
    public static ArrayList<String> TRAFFIC_FIELDS_WITH_DATE = new ArrayList<String>() {{
        // Traffic trend keys led by "date". It is the only _WITH_DATE list here without a matching
        // dateless list, and its other five keys all come from PRODUCT_REPORT_FIELDS.
        add("date");
        add("pv");
        add("uv");
        add("cr");
        add("h5Apt");
        add("smartProgramApt");
    }};

    // 商品数据核心字段
    public static ArrayList<String> PRODUCT_FIELDS = new ArrayList<String>() {{
        // Uses the product_uv and product_pv keys rather than the plain pv and uv of the traffic
        // lists, so the two sets read different entries from the maps.
        add(PRODUCT_UV);
        add(PRODUCT_PV);
        add(PRODUCT_SOLD_NUM);
    }};

    // 服务/物流态度核心字段
    public static ArrayList<String> SERVICE_DSR_FIELDS = new ArrayList<String>() {{
        // Score fields, all tagged TYPE_DOUBLE in FIELD_TYPES.
        add("productDsr");
        add("serviceDsr");
        add("logisticsDsr");
    }};

    // 退款纠纷核心字段
    public static ArrayList<String> REFUND_FIELDS = new ArrayList<String>() {{
        // One of two refund key sets, distinct from the REFUND_COMPLETE_* keys in
        // REFUND_COMPLETE_FIELDS. None of these keys has an entry in FIELD_DESCRIPTIONS, so their
        // description lookups return null.
        add("refundCnt");
        add("refundMnt");
        add("onlyRefundCnt");
        add("productRefundCnt");
        add("complaintOrderCnt");
        add("monthDisputeRate");
        add("monthRefundRate");
        add("twoMonthRefundRate");
        add("monthProductRefundHour");
        add("monthRefundHour");
    }};

    // 退款核心字段
    public static ArrayList<String> REFUND_COMPLETE_FIELDS = new ArrayList<String>() {{
        // Lists all ten refund-complete constants in declaration order. These are the only refund
        // keys that also have a description.
        add(REFUND_COMPLETE_NUM);
        add(REFUND_COMPLETE_AMOUNT);
        add(RETURN_NUM);
        add(ONLY_REFUND_NUM);
        add(REFUND_COMPLETE_PERSON);
        add(COMPLAINT_APPLY_NUM);
        add(QUALITY_REASON_REFUND_RATE);
        add(BUSINESS_DUTY_COMPLAINT_RATE);
        add(RETURN_COMPLETE_DURATION);
        add(ONLY_REFUND_COMPLETE_DURATION);
    }};

    // 退款纠纷核心字段 - 带日期
    public static ArrayList<String> REFUND_FIELDS_WITH_DATE = new ArrayList<String>() {{
        // REFUND_FIELDS with "date" at index 0; a refund key added to either list must be added to
        // both.
        add("date");
        add("refundCnt");
        add("refundMnt");
        add("onlyRefundCnt");
        add("productRefundCnt");
        add("complaintOrderCnt");
        add("monthDisputeRate");
        add("monthRefundRate");
        add("twoMonthRefundRate");
        add("monthProductRefundHour");
        add("monthRefundHour");
    }};

    // 退款纠纷核心字段 - 具体指标
    public static ArrayList<String> REFUND_QUALITY_FIELDS = new ArrayList<String>() {{
        // A four-key subset of REFUND_FIELDS, kept in the same relative order.
        add("productRefundCnt");
        add("complaintOrderCnt");
        add("monthDisputeRate");
        add("monthProductRefundHour");
    }};

    // 评价核心字段
    public static ArrayList<String> EVALUATION_FIELDS = new ArrayList<String>() {{
        // Each count key is followed by its matching rate key, so FIELD_TYPES alternates LONG then
        // DOUBLE across this list.
        add("evaluateCnt");
        add("evaluateRate");
        add("positiveCommentCnt");
        add("positiveEvaluateRate");
        add("negativeCommentCnt");
        add("negativeEvaluateRate");
    }};

    // 评价核心字段 - 带日期
    public static ArrayList<String> EVALUATION_FIELDS_WITH_DATE = new ArrayList<String>() {{
        // EVALUATION_FIELDS with "date" at index 0.
        add("date");
        add("evaluateCnt");
        add("evaluateRate");
        add("positiveCommentCnt");
        add("positiveEvaluateRate");
        add("negativeCommentCnt");
        add("negativeEvaluateRate");
    }};

    // 物流履约核心字段
    public static ArrayList<String> DELIVERY_FIELDS = new ArrayList<String>() {{
        // Delivery keys, all tagged DOUBLE in FIELD_TYPES.
        add("feiHourDeliveryRate");
        add("stwHourCollectRate");
        add("packageExceptionRate");
        add("shipOutRatio");
        add("monthDeliveryPeriod");
    }};

    // 物流履约核心字段 - 带日期
    public static ArrayList<String> DELIVERY_FIELDS_WITH_DATE = new ArrayList<String>() {{
        // DELIVERY_FIELDS with "date" at index 0. Like every other "date" entry, it has no label,
        // type or description in the maps.
        add("date");
        add("feiHourDeliveryRate");
        add("stwHourCollectRate");
        add("packageExceptionRate");
        add("shipOutRatio");
        add("monthDeliveryPeriod");
    }};

}
