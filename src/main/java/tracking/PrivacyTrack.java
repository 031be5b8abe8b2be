/*
 * Holds the event code, bizId, event name, dimension keys and dimension values for reporting
 * privacy-agreement state, all as String constants. Keys such as agree_time and report_time are
 * names only; the code that builds the report supplies the timestamps and account ids they label.
 * The event code uses the same number-plus-two-underscores form as the codes in EshopEventTrack.
 */
package tracking;

/**
 * 上报App协议状态
 */
public class PrivacyTrack {

    /**
     * 事件ID
     */
    public static final String eventCode4210 = "4210__";

    /**
     * 上报bizID
     */
    public static final String bizId7466 = "7466";

    /**
     * appKey and app both hold "app", the same text as LoginTrack.app and
     * EshopEventTrack.EshopEventParams.app.
     */
    public static final String appKey = "app";

    /**
     * This is a separate field with equal text, so no comparison can tell the two apart.
     */
    public static final String app = "app";

    /**
     * Countly上报的技术BizID
     */
    public static final String techCountly = "tech_countly";

    /**
     * Countly上报的协议同意事件name
     */
    public static final String privacyAgreeEvent = "event.app.privacy.agree";

    /**
     * Countly上报的事件维度agree_scene(协议同意场景)
     */
    public static final String agreeScene = "agree_scene";

    /**
     * Countly上报的事件维度agree_time(同意隐私协议的时间戳)
     */
    public static final String agreeTime = "agree_time";

    /**
     * Countly上报的事件维度report_time(上报协议同意结果的时间戳)
     */
    public static final String reportTime = "report_time";

    /**
     * Countly上报的事件维度login_type(登录方式)
     */
    public static final String loginType = "login_type";

    /**
     * Countly上报的事件维度app_version(App版本号)
     */
    public static final String appVersion = "app_version";

    /**
     * Countly上报的事件维度login_ucid(登录的UC账号)
     */
    public static final String loginUcid = "login_ucid";

    /**
     * Countly上报的事件维度login_pass_id(登录的PASS账号)
     */
    public static final String loginPassId = "login_pass_id";

    /**
     * Countly上报的事件维度launch_dialog(是否弹出了协议弹框)
     */
    public static final String launchDialog = "launch_dialog";

    /**
     * Countly上报的事件维度login_page(登录页面)
     */
    public static final String loginPage = "login_page";

    /**
     * Countly上报的登录方式维度值uc(UC帐号登录)
     */
    public static final String uc = "uc";

    /**
     * Countly上报的登录方式维度值pass(PASS帐号登录)
     */
    public static final String pass = "pass";

    /**
     * Countly上报的app_version维度值-2
     */
    public static final String minusTwo = "-2";
}
