/*
 * Exposes the ten views of the item_clue_list layout, the root LinearLayout included, as final
 * fields. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory ends in a ViewDataBinding call keyed by
 * R.layout.item_clue_list. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated variants. A subclass constructor
 * supplies the found views once, through the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * Abstract; ItemClueListBindingImpl locates the views and passes them up, so callers read rows'
 * views from these fields.
 */
public abstract class ItemClueListBinding extends ViewDataBinding {

    @NonNull
    public final TextView clueCallBtn;

    @NonNull
    public final TextView clueConnectStatus;

    @NonNull
    public final TextView clueContentExpend;

    @NonNull
    public final TextView clueContentText;

    @NonNull
    public final RelativeLayout clueContentView;

    @NonNull
    public final TextView clueCopyBtn;

    /**
     * The layout's root view. Unlike the root in the other layouts here, it is exposed as a public
     * field.
     */
    @NonNull
    public final LinearLayout clueItemLayout;

    @NonNull
    public final TextView clueMobileText;

    @NonNull
    public final TextView clueSourceBtn;

    @NonNull
    public final TextView clueTimeText;

    /**
     * The parameters follow the alphabetical order of the fields rather than the layout order, so
     * a subclass must line each argument up with its name. _localFieldCount is handed unchanged to
     * ViewDataBinding.
     */
    protected ItemClueListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clueCallBtn, TextView clueConnectStatus, TextView clueContentExpend, TextView clueContentText, RelativeLayout clueContentView, TextView clueCopyBtn, LinearLayout clueItemLayout, TextView clueMobileText, TextView clueSourceBtn, TextView clueTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clueCallBtn = clueCallBtn;
        this.clueConnectStatus = clueConnectStatus;
        this.clueContentExpend = clueContentExpend;
        this.clueContentText = clueContentText;
        this.clueContentView = clueContentView;
        this.clueCopyBtn = clueCopyBtn;
        this.clueItemLayout = clueItemLayout;
        this.clueMobileText = clueMobileText;
        this.clueSourceBtn = clueSourceBtn;
        this.clueTimeText = clueTimeText;
    }

    /**
     * Inflates without a parent and without attaching, so the row's layout parameters are not
     * resolved against any container. A list adapter usually wants the three-argument form with
     * the parent and false instead.
     */
    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_clue_list, null, false, component);
    }

    /**
     * With a non-null root, root's layout parameters apply to the inflated row; attachToRoot true
     * also adds it to root.
     */
    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_clue_list, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from item_clue_list; the returned binding's fields point into that
     * view's tree.
     */
    public static ItemClueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClueListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemClueListBinding) ViewDataBinding.bind(component, view, R.layout.item_clue_list);
    }
}
