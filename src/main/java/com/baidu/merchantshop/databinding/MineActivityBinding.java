/*
 * Gives typed access to eleven views of the activity_mine layout, held in final fields. They are
 * an avatar, name, user id and business-line text, a shop-info container, four MineListItem rows,
 * and change-account and logout TextViews. The static inflateLayout and bindView overloads without
 * a component argument fetch DataBindingUtil's default component and delegate. The
 * component-taking overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_mine and cast the returned binding to this type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.mine.widget.MineListItem;
import com.baidu.merchantshop.widget.CircleAvatarView;

public abstract class MineActivityBinding extends ViewDataBinding {

    @NonNull
    public final MineListItem aboutJmyBtn;

    @NonNull
    public final MineListItem accountManageBtn;

    @NonNull
    public final TextView businessLine;

    @NonNull
    public final TextView changeAccountBtn;

    @NonNull
    public final MineListItem feedbackBtn;

    @NonNull
    public final TextView logoutBtn;

    @NonNull
    public final CircleAvatarView mineAvatar;

    @NonNull
    public final TextView mineName;

    @NonNull
    public final LinearLayout mineShopInfoView;

    @NonNull
    public final TextView mineUserId;

    @NonNull
    public final MineListItem systemMsgSubBtn;

    /**
     * The subclass passes all eleven mapped views in exactly this order. A mismatch would compile
     * whenever neighbouring parameters share a type, such as the TextViews, yet leave fields
     * pointing at the wrong views.
     */
    protected MineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MineListItem aboutJmyBtn, MineListItem accountManageBtn, TextView businessLine,
            TextView changeAccountBtn, MineListItem feedbackBtn, TextView logoutBtn,
            CircleAvatarView mineAvatar, TextView mineName, LinearLayout mineShopInfoView,
            TextView mineUserId, MineListItem systemMsgSubBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutJmyBtn = aboutJmyBtn;
        this.accountManageBtn = accountManageBtn;
        this.businessLine = businessLine;
        this.changeAccountBtn = changeAccountBtn;
        this.feedbackBtn = feedbackBtn;
        this.logoutBtn = logoutBtn;
        this.mineAvatar = mineAvatar;
        this.mineName = mineName;
        this.mineShopInfoView = mineShopInfoView;
        this.mineUserId = mineUserId;
        this.systemMsgSubBtn = systemMsgSubBtn;
    }

    @NonNull
    public static MineActivityBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Goes through the (inflater, component) overload, so the tree is inflated with no parent.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds the default component before
        // delegating.
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return (MineActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MineActivityBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent leaves the returned root detached and without parent layout parameters.
        return (MineActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, null, false, component);
    }

    public static MineActivityBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_mine rather than inflating it again.
        return (MineActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_mine);
    }
}
