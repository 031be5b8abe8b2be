/*
 * Wraps an AppInfo together with local state flags and an icon bitmap. It can search a list by the
 * wrapped uid, and it can carry flags over from an older wrapper when a fresh one replaces it.
 */
package com.baidu.commonlib.common.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.AnyRes;

import java.io.Serializable;
import java.util.List;

public class LocalAppInfo implements Serializable {
	private static final long serialVersionUID = -8709562362064230285L;
	public AppInfo appInfo;
	public boolean dirty; // 是否是脏数据
	public boolean ready; // 数据加载处理状态
	public boolean newApp; // 是否是新插件
	/**
	 * Because the field is transient, the bitmap is not serialized and comes back null after
	 * deserialization.
	 */
	public transient Bitmap bitmapIcon;
	@AnyRes
	public int defualtResId;
	public boolean forcedUpdate; // 是否强制升级
	public boolean hasUpdate; // 是否有升级

	/**
	 * A null argument only prints a stack trace and is still stored, so readers check appInfo
	 * before use.
	 */
	public LocalAppInfo(AppInfo appInfo) {
		if (appInfo == null) {
			try {
				throw new NullPointerException();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.appInfo = appInfo;
	}

	/**
	 * Returns the first entry whose wrapped uid equals uid. Returns null when the list is null,
	 * the uid is empty, or nothing matches; entries wrapping no AppInfo are skipped.
	 */
	public static LocalAppInfo findFromList(List<LocalAppInfo> appList,
			String uid) {
		if (appList != null && !TextUtils.isEmpty(uid)) {
			for (LocalAppInfo appInfo : appList) {
				if (appInfo.appInfo != null
						&& uid.equals(appInfo.appInfo.getUid()))
					return appInfo;
			}
		}
		return null;
	}

	/**
	 * Copies the five state flags only; appInfo, bitmapIcon and defualtResId keep this object's
	 * values.
	 */
	public void copyLocalParameter(LocalAppInfo oldAppInfo) {
		this.dirty = oldAppInfo.dirty;
		this.ready = oldAppInfo.ready;
		this.newApp = oldAppInfo.newApp;
		this.forcedUpdate = oldAppInfo.forcedUpdate;
		this.hasUpdate = oldAppInfo.hasUpdate;
	}
}
