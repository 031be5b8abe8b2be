/*
 * String constants for evaluation-management tracking: two bizId values, the b_evaluation_manage
 * page key, card and button names, and the button_type and order_id parameter keys.
 */
package tracking;

public class EvaluationManageTrack {
    
    public static final String bizIdPrimary = "7482";
    public static final String bizIdSecondary = "7483";
    
    public static final String evaluationManage = "b_evaluation_manage"; // 评价管理
    public static final String orderCard = "order_card";
    public static final String moduleShow = "module_show"; // 组件曝光
    public static final String checkOrder = "check_order"; // 查看源订单
    public static final String evaluationAppeal = "evaluation_appeal"; // 评价申诉
    public static final String replyEvaluation = "reply_evaluation"; //回复评价
    public static final String failureReasons = "failure_reasons";// 申诉失败原因
    public static final String modifyReply = "modify_reply";// 修改答复
    public static final String buttonType = "button_type";// 按钮类型
    /**
     * order_id is snake_case, unlike the camelCase messageId key in PushTrack.
     */
    public static final String orderId = "order_id";
}
