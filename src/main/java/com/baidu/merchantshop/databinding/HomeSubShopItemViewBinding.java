/*
 * Exposes the home_sub_shop_item_view layout through final fields for its CircleAvatarView avatar,
 * markSelected ImageView and title TextView. The static inflateLayout and bindView overloads that
 * lack a component argument take DataBindingUtil's default component and forward. The overloads
 * that receive a component call ViewDataBinding.inflateInternal or bind with
 * R.layout.home_sub_shop_item_view and return the created binding cast to this type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.CircleAvatarView;

public abstract class HomeSubShopItemViewBinding extends ViewDataBinding {

    @NonNull
    public final CircleAvatarView avatar;

    @NonNull
    public final ImageView markSelected;

    @NonNull
    public final TextView title;

    /**
     * The concrete subclass supplies the mapped views in this parameter order. The fields are
     * final, so the views are fixed for the binding's lifetime.
     */
    protected HomeSubShopItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleAvatarView avatar, ImageView markSelected, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.markSelected = markSelected;
        this.title = title;
    }

    @NonNull
    public static HomeSubShopItemViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Uses the (inflater, component) overload, so the item is inflated without a parent and is
        // not attached.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeSubShopItemViewBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component and keeps the caller's parent and attach flag unchanged.
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeSubShopItemViewBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item is added to root. With false, root only contributes
        // layout parameters to the item's top view.
        return (HomeSubShopItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_sub_shop_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeSubShopItemViewBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the caller must attach the returned root to a container itself.
        return (HomeSubShopItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_sub_shop_item_view, null, false, component);
    }

    public static HomeSubShopItemViewBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeSubShopItemViewBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from home_sub_shop_item_view instead of inflating a new
        // tree.
        return (HomeSubShopItemViewBinding)ViewDataBinding.bind(component, view, R.layout.home_sub_shop_item_view);
    }
}
