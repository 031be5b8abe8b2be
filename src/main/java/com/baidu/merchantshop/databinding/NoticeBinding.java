/*
 * Binds the activity_notice layout, a WebView and two TextViews, into an object whose final fields
 * reach those views directly. Callers either inflate the layout or bind an existing hierarchy. The
 * plain overloads look up DataBindingUtil's default component and call the deprecated variants,
 * which pass R.layout.activity_notice to ViewDataBinding.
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

public abstract class NoticeBinding extends ViewDataBinding {

    @NonNull
    public final WebView contentWebView;

    @NonNull
    public final TextView noticeTime;

    @NonNull
    public final TextView noticeTitle;

    /**
     * The base constructor receives the component, root and local field count first; after that
     * the web view and the two text views are fixed for this binding's lifetime.
     */
    protected NoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView contentWebView,
            TextView noticeTime,
            TextView noticeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentWebView = contentWebView;
        this.noticeTime = noticeTime;
        this.noticeTitle = noticeTitle;
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the detached hierarchy is returned for the caller
        // to place, for example through setContentView on the binding's root.
        return ViewDataBinding.<NoticeBinding>inflateInternal(inflater, R.layout.activity_notice, null, false, component);
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, root must be non-null, because the inflater adds the new
        // hierarchy to it.
        return ViewDataBinding.<NoticeBinding>inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
    }

    public static NoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding looked up for activity_notice; view should be a root inflated from
        // that layout.
        return (NoticeBinding)bind(component, view, R.layout.activity_notice);
    }
}
