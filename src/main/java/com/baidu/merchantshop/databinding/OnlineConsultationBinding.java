/*
 * Inflates or binds the online consultation activity layout and returns the result typed as this
 * binding. Each public overload fills in what the caller leaves out: the default binding
 * component, and for the one-argument form a null root that stays unattached. Every path ends in a
 * ViewDataBinding inflate or bind call that passes the same layout id. Changing the layout
 * therefore means changing all three places that name it.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class OnlineConsultationBinding extends ViewDataBinding {
	/**
	 * Passes the component, the root view and the count of observable local fields straight to
	 * ViewDataBinding, since this layout exposes no view fields of its own.
	 */
	protected OnlineConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	
	/**
	 * Inflates with no parent, so the returned root has no parent layout params until a caller
	 * adds it to a container.
	 */
	@NonNull
	public static OnlineConsultationBinding inflateView(@NonNull LayoutInflater inflater) {
		return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static OnlineConsultationBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflateViewIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static OnlineConsultationBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (OnlineConsultationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_consultation, null, false, component);
	}
	
	@Deprecated
	@NonNull
	public static OnlineConsultationBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (OnlineConsultationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_consultation, root, attachToRoot, component);
	}
	
	public static OnlineConsultationBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static OnlineConsultationBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		return (OnlineConsultationBinding) ViewDataBinding.bind(component, view, R.layout.activity_online_consultation);
	}
}
