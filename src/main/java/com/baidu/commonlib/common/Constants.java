/*
 * Shared keys, codes, date patterns and remote method names used across the library, all declared
 * as static final primitives or strings. Because such fields are compile-time constants, Java
 * copies their values into every class that reads them. Changing a value here therefore takes
 * effect only after the code that uses it is recompiled.
 */
package com.baidu.commonlib.common;

public class Constants {

	public final static String WARNING_TAG = "warning_tag";
	public final static String WARNING_PREFIX_TAG = "warning_prefix_tag";
	public final static String WARNING_TAB_TAG = "warning_tab_tag";
	public final static String IM_SMALL_FLOW_TAG = "im_small_flow_tag";
	public final static String LOCAL_SMALL_FLOW_TAG = "local_small_flow_tag";
	public final static String IM_SMALL_FLOW_INIT_DONE = "im_small_flow_init_done";
	public final static String LOCAL_SMALL_FLOW_INIT_DONE = "local_small_flow_init_done";
	/**
	 * IM_SMALL_FLOW_OLD and IM_SMALL_FLOW_DEFAULT are both 0, so comparing against one also
	 * matches the other; the LOCAL_SMALL_FLOW pair below behaves the same way.
	 */
	public final static int IM_SMALL_FLOW_OLD = 0;
	public final static int IM_SMALL_FLOW_NEW = 1;
	public final static int IM_SMALL_FLOW_DEFAULT = 0;
	public final static int LOCAL_SMALL_FLOW_NEW = 1;
	public final static int LOCAL_SMALL_FLOW_OLD = 0;
	public final static int LOCAL_SMALL_FLOW_DEFAULT = 0;

	/**
	 * Booleans are kept as the text "true"/"false", which is what String.valueOf(boolean) produces
	 * and what Boolean.parseBoolean accepts.
	 */
	public final static String VALUE_BOOLEAN_TRUE = "true";

	public final static String VALUE_BOOLEAN_FALSE = "false";

	/**
	 * This is a SimpleDateFormat-style pattern, and its letters are case-sensitive: MM is month,
	 * mm is minute, and HH is the 0–23 hour. The double MM in the field name does not change the
	 * pattern itself.
	 */
	public final static String YYYY_MM_DD_MM_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

	public final static String YYYY_MM_DD = "yyyy-MM-dd";

	public final static String YYYY_MM = "yyyy-MM";


	/**
	 * The single M and d are not zero-padded, so the output length varies. The Chinese characters
	 * are not pattern letters and are copied into the output unchanged.
	 */
	public final static String MM_DD = "M月d日";

	/**
	 * These compact patterns have no separators and fixed widths: six characters for yyyyMM and
	 * eight for yyyyMMdd.
	 */
	public final static String YI_PLAN_FORMATTER_TYPE = "yyyyMM";

	public final static String FORMATTER_TYPE = "yyyyMMdd";

	/**
	 * This uses unpadded M and d with dot separators, so unlike FORMATTER_TYPE its length changes
	 * with the month and day.
	 */
	public final static String WARNING_FORMATTER_TYPE = "yyyy.M.d";

	/* 系统消息类型 */
	public final static String SYSTEM_MSG_TYPE_ORDINARY = "0";

	/**
	 * These keys are matched by their exact text, including the "constrast" and "senven"
	 * spellings. Changing a value stops it matching anything keyed by the old text.
	 */
	public final static String KEY_LAST_WEEK_START_DATE_TYPE = "last_week_start_date";

	public final static String KEY_LAST_WEEK_END_DATE_TYPE = "last_week_end_date";

	public final static String KEY_LAST_WEEK_START_DATE_CONSTRAST_TYPE = "last_week_start_date_constrast";

	public final static String KEY_LAST_WEEK_END_DATE_CONSTRAST_TYPE = "last_week_end_date_constrast";

	public final static String KEY_LAST_WEEK_TYPE = "last_week";

	public final static String KEY_LAST_MONTH_START_DATE_TYPE = "last_month_start_date";

	public final static String KEY_LAST_MONTH_END_DATE_TYPE = "last_month_end_date";

	public final static String KEY_LAST_MONTH_START_DATE_CONSTRAST_TYPE = "last_month_start_date_constrast";

	public final static String KEY_LAST_MONTH_END_DATE_CONSTRAST_TYPE = "last_month_end_date_constrast";

	public final static String KEY_LAST_MONTH_TYPE = "last_month";

	public final static String KEY_THIS_MONTH_START_DATE_TYPE = "this_month_start_date";

	public final static String KEY_THIS_MONTH_END_DATE_TYPE = "this_month_end_date";

	public final static String KEY_THIS_MONTH_START_DATE_CONSTRAST_TYPE = "this_month_start_date_constrast";

	public final static String KEY_THIS_MONTH_END_DATE_CONSTRAST_TYPE = "this_month_end_date_constrast";

	public final static String KEY_THIS_MONTH_TYPE = "this_month";

	public final static String KEY_YESTERDAY_START_DATE_CONSTRAST_TYPE = "yesterday_start_date_constrast";

	public final static String KEY_YESTERDAY_END_DATE_CONSTRAST_TYPE = "yesterday_end_date_constrast";

	public final static String KEY_LAST_SENVEN_DATE_TYPE = "last_senven_date";

	public final static String KEY_LAST_SENVEN_START_DATE_TYPE = "last_senven_start_date";

	public final static String KEY_LAST_SENVEN_END_DATE_TYPE = "last_senven_end_date";

	public final static String KEY_LAST_SENVEN_START_DATE_CONSTRAST_TYPE = "last_senven_start_date_constrast";

	public final static String KEY_LAST_SENVEN_END_DATE_CONSTRAST_TYPE = "last_senven_end_date_constrast";

	public final static String KEY_APP_TYPE = "appType";

	public final static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCEaGiNWcGqO70VOHJc7k7hRXNBmi/rIMx7JiS/tZfS+eXNo3RTiaOn9jlpNs5tbhjvobFytuBdWvaKFdi1nZ2n/Z9ASPNKJKx43DbTnx4o8NTaSttkthc3xaqDLNQ6WXosEeSwpCvzmSKnjy+R63YZY0GN9cuAq6TOdpWRPhxvBQIDAQAB";

	public final static String WOLF_KEY = "wolf_key";

	/**
	 * Together with TODAY_TYPE (-1) and YESTERDAY_TYPE (0), the period codes run from -1 to 7 with
	 * no duplicates, so they can serve as distinct switch cases.
	 */
	public static final int LAST_7_TYPE = 1;
	public static final int LAST_WEEK_TYPE = 2;
	public static final int LAST_MONTH_TYPE = 3;
	public static final int THIS_MONTH_TYPE = 4;
	public static final int LAST_14_TYPE = 5;
	public static final int LAST_30_TYPE = 6;
	public static final int THIS_MONTH_BEFORE_TODAY_TYPE = 7;
	public static final int TODAY_TYPE = -1;
	public static final int YESTERDAY_TYPE = 0;

	public static final String INTENT_TAB_INDEX = "tab_index";

	public static final int ACTION_DOLOGIN = 1;

	public static final String TOKEN = "token";

	/**
	 * TIME_OUT is 60, while SOCKET_TIME_OUT and CONNECTION_TIME_OUT are 60000, a factor of 1000
	 * apart; check which unit the consuming call expects before reusing one in place of another.
	 */
	public final static int SOCKET_TIME_OUT = 60000;

	/**
	 * These are literal remote method identifiers, so they must match the callee's names exactly,
	 * including case.
	 */
	public final static String LEAVE_SESSION_NAME = "leaveSession";

	public final static String GET_SESSION_LIST_METHOD_NAME = "getSessionList";

	public final static String GET_SERVICE_STATUS_METHOD_NAME = "getServiceStatus";

	public final static String UPDATE_SERVICE_STATUS_METHOD_NAME = "updateServiceStatus";

	public final static String INIT_SHOP_METHOD_NAME = "initShop";

	public final static String GET_SHOP_SERVICE_INFO_METHOD_NAME = "getShopServiceInfo";

	public final static String SET_SERVICE_CUID_SWITCH_NAME = "setServiceCuidSwitch";

	public final static String GET_CONSULT_STATISTIC_INFO_NAME = "getConsultStatisticInfo";

	public final static String GET_OFFLINE_MSG_SESSION_LIST_METHOD_NAME = "getPendingOfflineMsgSessionList";

	/**
	 * The home tab codes run contiguously from 0 to 3, so they can index a four-element array.
	 */
	public final static int HOME_MAIN_TAG = 0;

	public final static int HOME_REPORT_TAG = 1;

	public final static int HOME_MESSAGE_TAG = 2;

	public final static int HOME_ACCOUNT_TAG = 3;

	public final static int TIME_OUT = 60;
	public final static int CONNECTION_TIME_OUT = 60000;

	public final static String SECRET_AGREEMENT_URL = "https://static.example/agreement/privacy.html";
	public final static String USE_AGREEMENT_URL = "https://static.example/agreement/terms.html";
	public final static String AUTO_REFUND_AGREEMENT_URL = "http://agreement.example/home/detail?from=3&paramId=10";
	public final static String AUTO_REFUND_AGREEMENT_URL_LOCAL = "file:////android_asset/auto_refund.html";

	/**
	 * Each of these values equals its own field name, so it is a lookup key for a base URL rather
	 * than a URL itself.
	 */
	public final static String QUARK_API_BASE_URL = "QUARK_API_BASE_URL";
	public final static String LARK_API_BASE_URL = "LARK_API_BASE_URL";

	public final static String BAIDU_PUSH_API_KEY = "baidu_push_api_key";

	public static final String REQUEST_BODY_PARAM = "body";
	public static final String REQUEST_HEADER_PARAM = "header";
	public static final String REQUEST_TRACKER_PARAM = "tracker";

	public static final String ACCOUNT_TYPE_UC = "account_type_uc";
	public static final String ACCOUNT_TYPE_PASS = "account_type_pass";
	public static final String ACCOUNT_TYPE_NONE = "account_type_none";

	public final static int ACCOUNT_TYPE = 10;

	public final static int UC_CLIENT_ID = 205;
	public final static int UC_APP_ID = 513;

	public final static String TARGET_PAGE_WARNING_REPORT = "target_page_warning_report";

	public final static String BASE_UPDATE_URL = "BASE_UPDATE_URL";

	//消息未读通知大小限制
	public static final int MAX_MSG_SIZE = 4096;

	public final static String JMY_SUBURL = "";
	public final static String JMY_V1_SERVICE_NAME = "api/V1";

	public final static String FEED_BACK_PAGE_URL_ONLINE = "https://feedback.example/postview/FEEDBACK_PRODUCT_ID";

	/**
	 * Index values (0–3) are list positions, while source codes (-1, 3, 4, 255) are values of a
	 * different kind. They are not interchangeable: for example, DATA_CENTER_SOURCE_FEED and
	 * DATA_CENTER_SOURCE_OTHER_INDEX are both 3 but mean different things.
	 */
	public static final int DATA_CENTER_SOURCE_NATURE_INDEX = 1;
	public static final int DATA_CENTER_SOURCE_AD_INDEX = 2;
	public static final int DATA_CENTER_SOURCE_ALL_INDEX = 0;
	public static final int DATA_CENTER_SOURCE_OTHER_INDEX = 3;

	public static final int DATA_CENTER_SOURCE_OTHER = 255;
	public static final int DATA_CENTER_SOURCE_FEED = 3;
	public static final int DATA_CENTER_SOURCE_FC = 4;
	public static final int DATA_CENTER_SOURCE_ALL = -1;

	public final static String PLEASE_SELECT_MENU = "选择APP";

	public final static int FIRST_POSITION_FRAGMENT = 0;
	public final static int SECONED_POSITION_FRAGMENT = 1;

	// ////////////////////告警配置是否生效更改
	public final static int APP_ALL_WARNING = 0;

	public final static int APP_WM_WARNING = 1;

	public final static int APP_CONETENT_UNION_WARNING = 2;

	public final static int WEB_ALL_WARNING = 3;

	public final static int WEB_WM_WARNING = 4;

	public final static int WEB_CONETENT_UNION_WARNING = 5;

	public final static int CONETENT_UNION_WARNING = 6;

	public final static int APP_CODE_WARNING = 7;

	public final static int WEB_CODE_WARNING = 8;

	//基线验证Security接口
	public final static int SECURITY_SDK_APP_START_EVENTID = 2000;		//启动事件
	public final static int SECURITY_SDK_APP_LOGIN_EVENTID = 2002;		//登陆成功
	public final static int SECURITY_SDK_APP_LOGINOUT_EVENTID = 2003;	//注销事件
	public final static int SECURITY_SDK_APP_CHANGE_ACCOUNT_EVENTID = 2010;	//切换账户
	public final static int SECURITY_SDK_APP_LOGIN_BY_SCAN_EVENTID = 2012; 	//扫码登录pc
}
