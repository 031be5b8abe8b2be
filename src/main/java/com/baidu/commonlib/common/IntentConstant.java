/*
 * Holds the broadcast action names and Intent extra keys shared by the code that sends an Intent
 * and the code that reads it. Extras are found only by their exact key string, so both sides
 * should refer to these constants.
 */
package com.baidu.commonlib.common;

public class IntentConstant {

	/**
	 * The action text differs from the field name, so match on the constant, not on a literal
	 * copied from the name.
	 */
	public static final String ACTION_APP_LIST_UPDATED = "Umbrella_applist_updated";
	// 私信提醒状态的更新recevierAction
	public static final String ACTION_TIP_CHANGE = "ACTION_TIP_CHANGE";

	public static final String KEY_INTENT_NOTIFY_DESC = "notify_desc";
	public static final String KEY_INTENT_NOTIFY_TITLE = "notify_title";
	public static final String KEY_INTENT_NOTIFY_SKIP_EVENT = "notify_skip_event";
	public static final String KEY_INTENT_PUSH_SOURCE = "push_source";

    public static final String KEY_IS_LOGOUT = "isLogout";


    /**
     * 从添加账号界面切换账号，权限跳转用这个key
     */
    public static final String KEY_INTENT_IS_FROM_ADD_ACCOUNT = "key_intent_is_from_add_account";
    public static final String KEY_INTENT_IS_FROM_LOGOUT= "key_intent_is_from_logout";

    public static final String MSG_UID = "uid";
	public static final String MSG_COUNT = "count";


}
