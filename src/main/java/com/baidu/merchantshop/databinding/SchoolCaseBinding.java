/*
 * Inflates or binds the school case fragment layout and hands back typed references to its seven
 * views. These are a tab strip and a pager, a single-line choice row inside a horizontal scroll
 * wrapper, a drop-down status menu with its background, and a RelativeLayout named emptyTextView.
 * The static factories fill in the default binding component and, where none is given, a null
 * unattached root. They then cast what ViewDataBinding returns for the fragment layout id. The
 * constructor only stores the views it receives, so the fields are set as soon as a factory
 * returns.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.baidu.merchantshop.widget.SingleImageDropDownMenu;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class SchoolCaseBinding extends ViewDataBinding {
	/**
	 * Typed as a RelativeLayout, so TextView calls cannot be made on it without a lookup or cast.
	 */
	@NonNull
	public final RelativeLayout emptyTextView;
	@NonNull
	public final SingleLineChoiceView singleLineChoiceView;
	@NonNull
	public final HorizontalScrollView singleLineChoiceViewWrap;
	@NonNull
	public final SingleImageDropDownMenu statusSelectMenu;
	@NonNull
	public final RelativeLayout statusSelectMenuBg;
	@NonNull
	public final DispatchEventViewPager viewpager;
	@NonNull
	public final SmartTabLayout viewpagerTab;
	
	/**
	 * The arguments arrive in the same order as the fields are declared. Reordering a parameter
	 * here without changing the caller would swap the two RelativeLayouts, emptyTextView and
	 * statusSelectMenuBg, with no compile error.
	 */
	protected SchoolCaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout emptyTextView, SingleLineChoiceView singleLineChoiceView, HorizontalScrollView singleLineChoiceViewWrap, SingleImageDropDownMenu statusSelectMenu, RelativeLayout statusSelectMenuBg, DispatchEventViewPager viewpager, SmartTabLayout viewpagerTab) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyTextView = emptyTextView;
		this.singleLineChoiceView = singleLineChoiceView;
		this.singleLineChoiceViewWrap = singleLineChoiceViewWrap;
		this.statusSelectMenu = statusSelectMenu;
		this.statusSelectMenuBg = statusSelectMenuBg;
		this.viewpager = viewpager;
		this.viewpagerTab = viewpagerTab;
	}
	
	@NonNull
	public static SchoolCaseBinding inflateView(@NonNull LayoutInflater inflater) {
		return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static SchoolCaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflateViewIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * This deprecated variant lets a caller pass its own binding component. The non-deprecated
	 * overloads above call it with the default one.
	 */
	@Deprecated
	@NonNull
	public static SchoolCaseBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (SchoolCaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_case, null, false, component);
	}
	
	@Deprecated
	@NonNull
	public static SchoolCaseBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (SchoolCaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_case, root, attachToRoot, component);
	}
	
	public static SchoolCaseBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static SchoolCaseBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		return (SchoolCaseBinding) ViewDataBinding.bind(component, view, R.layout.fragment_school_case);
	}
}
