/*
 * Turns a JSON text payload into a request body by wrapping it with the app version, app type,
 * platform and a request id. No heartbeat method name is supplied.
 */
package com.baidu.commonlib.common;

import com.baidu.commonlib.common.iview.IRequestNetPre;
import com.baidu.commonlib.util.Utils;

import org.json.JSONObject;

public class RequestJmy implements IRequestNetPre {

	public static final String KEY_JSON_REQ_ID = "reqId";
	public static final String KEY_JSON_APP_VERSION = "appVersion";
	public static final String KEY_JSON_APP_TYPE = "appType";
	public static final String KEY_JSON_ITEM = "item";
	public static final String KEY_JSON_PLATFORM = "platform";

	@Override
	public String setRequestParams(String mms) {
		JSONObject params = new JSONObject();
		try {
			// When mms is not valid JSON, getItem returns null, and org.json's put with a null
			// value removes the key. The "item" field is then omitted instead of the request
			// failing.
			params.put(KEY_JSON_ITEM, getItem(mms));
			params.put(KEY_JSON_APP_VERSION, Utils.getVersionName());
			// appType is the string "1" but platform is the number 1, so in the output one value
			// is quoted and the other is not.
			params.put(KEY_JSON_APP_TYPE, "1");
			params.put(KEY_JSON_PLATFORM, 1);
			params.put(KEY_JSON_REQ_ID, Utils.getReqId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params.toString();
	}

	public JSONObject getItem(String mms) {
		JSONObject json = null;
		try {
			json = new JSONObject(mms);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String getHeartServiceMethodsName() {
		// 无该类型心跳
		return "";
	}
}
