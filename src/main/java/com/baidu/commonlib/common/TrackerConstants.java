/*
 * Numeric codes identifying tracked request actions, plus a small holder that pairs a service name
 * with a method name.
 */
package com.baidu.commonlib.common;

import java.util.ArrayList;

public class TrackerConstants {

	/* 请求 */
	// 初始化接口
	public final static int ACTION_INIT_SHOP_REQUEST = 1;
	// 状态更新接口
	public final static int ACTION_UPDATE_SERVICE_STATUS_REQUEST = 2;
	// 获取人工客服信息接口
	public final static int ACTION_GET_SHOP_SERVICE_INFO_REQUEST = 3;
	// 获取客服状态接口
	public final static int ACTION_GET_SERVICE_STATUS_REQUEST = 4;
	// 获取会话列表接口
	public final static int ACTION_GET_SESSION_LIST_REQUEST = 5;
	// 接待页面点击接口
	public final static int ACTION_SET_SERVICE_CUID_SWITCH_REQUEST = 6;
	// 接口调用次数统计
	public final static int GET_CONSULT_STATISTIC_INFO_REQUEST = 7;
	// 网页主动离开接口调用
	public final static int ACTION_LEAVE_SESSION_REQUEST = 8;

	// 离线客服点击确认按钮
	public final static int ACTION_SERVICE_OFFLINE_CONFIRM = 9;

	// 自定义连接超时请求
	public static final ArrayList<Integer> CUSTOME_CONNECTION_TIME_OUT_REQUESTS = new ArrayList<Integer>();

	public TrackerConstants() {

	}


	/**
	 * An immutable pair of service and method names. It has no setters, and both fields are set
	 * only in the constructor.
	 */
	public static class ServiceMethod {
		private String service;
		private String method;

		public ServiceMethod(String service, String method) {
			this.service = service;
			this.method = method;
		}

		public String getMethod() {
			return method;
		}

		public String getService() {
			return service;
		}
	}
}
