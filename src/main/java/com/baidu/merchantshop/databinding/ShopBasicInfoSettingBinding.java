/*
 * Inflates or binds the shop basic info settings activity layout and exposes its single
 * RecyclerView. Callers either pick an inflate overload or use bindView for a view already
 * inflated from this layout. Each path ends in a ViewDataBinding call whose result is cast to this
 * type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;

public abstract class ShopBasicInfoSettingBinding extends ViewDataBinding {
	/**
	 * Set once from the constructor argument. Because it is final, it keeps pointing at the view
	 * from the first inflate or bind.
	 */
	@NonNull
	public final RecyclerView recyclerView;
	
	protected ShopBasicInfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}
	
	@NonNull
	public static ShopBasicInfoSettingBinding inflateView(@NonNull LayoutInflater inflater) {
		return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * If root is null, LayoutInflater ignores attachToRoot. So inflateView(inflater, null, true)
	 * returns the same detached view as the one-argument overload.
	 */
	@NonNull
	public static ShopBasicInfoSettingBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflateViewIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ShopBasicInfoSettingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ShopBasicInfoSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_basic_info_setting, null, false, component);
	}
	
	@Deprecated
	@NonNull
	public static ShopBasicInfoSettingBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ShopBasicInfoSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_basic_info_setting, root, attachToRoot, component);
	}
	
	/**
	 * Uses the default component. The given view must come from the same layout id, because the
	 * result is cast to this type.
	 */
	public static ShopBasicInfoSettingBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ShopBasicInfoSettingBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		return (ShopBasicInfoSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_shop_basic_info_setting);
	}
}
