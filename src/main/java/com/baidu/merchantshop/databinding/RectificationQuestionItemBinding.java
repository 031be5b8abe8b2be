/*
 * Inflates or binds the rectification question item layout and exposes three of its views: a
 * container, a selection mark image and a title. Each inflate and bind overload passes through one
 * of the two deprecated methods, which hand the layout id to ViewDataBinding and cast what it
 * returns. Callers get the view references only through these factories.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class RectificationQuestionItemBinding extends ViewDataBinding {
	/**
	 * The three view fields are set once in the constructor and are final. They are declared
	 * non-null, so code that reads them needs no null checks.
	 */
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final ImageView markSelected;
	@NonNull
	public final TextView title;
	
	protected RectificationQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView markSelected, TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.markSelected = markSelected;
		this.title = title;
	}
	
	@NonNull
	public static RectificationQuestionItemBinding inflateView(@NonNull LayoutInflater inflater) {
		return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * When attachToRoot is true, the inflated layout is added to root. When it is false, root
	 * still supplies layout params, but the view stays detached.
	 */
	@NonNull
	public static RectificationQuestionItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflateViewIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static RectificationQuestionItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (RectificationQuestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rectification_question_item_layout, null, false, component);
	}
	
	@Deprecated
	@NonNull
	public static RectificationQuestionItemBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (RectificationQuestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rectification_question_item_layout, root, attachToRoot, component);
	}
	
	/**
	 * The view passed in must be the root of this same layout, because the result is cast to this
	 * type.
	 */
	public static RectificationQuestionItemBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static RectificationQuestionItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		return (RectificationQuestionItemBinding) ViewDataBinding.bind(component, view, R.layout.dialog_rectification_question_item_layout);
	}
}
