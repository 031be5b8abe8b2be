/*
 * Gives typed access to the WebView and two TextViews of the activity_rule_content layout. Static
 * factories either bind a view already inflated from that layout or inflate it, always passing
 * R.layout.activity_rule_content to ViewDataBinding. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated forms that take a
 * component. The protected constructor captures the three views once into final fields, so each
 * field holds the same instance for the life of the binding.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ActivityRuleContentBinding extends ViewDataBinding {
    @NonNull
    public final WebView ruleContentWebView;

    @NonNull
    public final TextView ruleTime;

    @NonNull
    public final TextView ruleTitle;

    protected ActivityRuleContentBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView ruleContentWebView, TextView ruleTime, TextView ruleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ruleContentWebView = ruleContentWebView;
        this.ruleTime = ruleTime;
        this.ruleTitle = ruleTitle;
    }

    public static ActivityRuleContentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRuleContentBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_rule_content, because bind resolves
        // the binding from that layout id.
        return (ActivityRuleContentBinding)bind(component, view, R.layout.activity_rule_content);
    }

    @NonNull
    public static ActivityRuleContentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRuleContentBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies the parent type for the top element's layout params, and a null root means
        // neither happens.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRuleContentBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRuleContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rule_content, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRuleContentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRuleContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rule_content, null, false, component);
    }
}
