/*
 * Holds the twenty-three views of the item_comment_list layout. They are three button TextViews, a
 * product image with name, SKU and score labels, and four comment images inside a LinearLayout.
 * There are also level, tag, content and time labels, logistics and service score labels, and a
 * reply LinearLayout with content, time, delete and replayAudit labels. The static factories fill
 * in the default binding component when it is absent and cast the result of ViewDataBinding's
 * inflate or bind for item_comment_list. Subclasses pass every view once through the protected
 * constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.RoundedImageView;

public abstract class ItemCommentListBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonLeft;
    @NonNull
    public final TextView buttonMiddle;
    @NonNull
    public final TextView buttonRight;
    /**
     * The four comment images are separate fields rather than an array. Code that fills them by
     * position must pick commentImage1 through commentImage4 itself.
     */
    @NonNull
    public final RoundedImageView commentImage1;
    @NonNull
    public final RoundedImageView commentImage2;
    @NonNull
    public final RoundedImageView commentImage3;
    @NonNull
    public final RoundedImageView commentImage4;
    @NonNull
    public final LinearLayout commentImageContainer;
    @NonNull
    public final TextView commentLevel;
    @NonNull
    public final TextView commentTag;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView logisticsScore;
    @NonNull
    public final RoundedImageView productImage;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productScore;
    @NonNull
    public final TextView productSku;
    @NonNull
    public final TextView replayAudit;
    @NonNull
    public final LinearLayout replyContainer;
    @NonNull
    public final TextView replyContent;
    @NonNull
    public final TextView replyDel;
    @NonNull
    public final TextView replyTime;
    @NonNull
    public final TextView serviceScore;
    @NonNull
    public final TextView time;
    /**
     * Twenty-three views follow the component, root and local field count, in the same order as
     * the fields. Sixteen are TextViews, five are RoundedImageViews and two are LinearLayouts, so
     * a misplaced argument of the same type compiles but binds the wrong view.
     */
    protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView buttonLeft, TextView buttonMiddle, TextView buttonRight,
        RoundedImageView commentImage1, RoundedImageView commentImage2,
        RoundedImageView commentImage3, RoundedImageView commentImage4,
        LinearLayout commentImageContainer, TextView commentLevel, TextView commentTag,
        TextView content, TextView logisticsScore, RoundedImageView productImage,
        TextView productName, TextView productScore, TextView productSku, TextView replayAudit,
        LinearLayout replyContainer, TextView replyContent, TextView replyDel, TextView replyTime,
        TextView serviceScore, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLeft = buttonLeft;
        this.buttonMiddle = buttonMiddle;
        this.buttonRight = buttonRight;
        this.commentImage1 = commentImage1;
        this.commentImage2 = commentImage2;
        this.commentImage3 = commentImage3;
        this.commentImage4 = commentImage4;
        this.commentImageContainer = commentImageContainer;
        this.commentLevel = commentLevel;
        this.commentTag = commentTag;
        this.content = content;
        this.logisticsScore = logisticsScore;
        this.productImage = productImage;
        this.productName = productName;
        this.productScore = productScore;
        this.productSku = productSku;
        this.replayAudit = replayAudit;
        this.replyContainer = replyContainer;
        this.replyContent = replyContent;
        this.replyDel = replyDel;
        this.replyTime = replyTime;
        this.serviceScore = serviceScore;
        this.time = time;
    }

    @NonNull
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. When the item is a child of a container,
        // the three-argument overload with that container and attachToRoot false keeps the root's
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCommentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_list, root, attachToRoot, component);
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the layout params declared on the item's
        // root, because there is no container to resolve them against.
        return (ItemCommentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
    }

    public static ItemCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemCommentListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree; the cast assumes it was inflated from item_comment_list.
        return (ItemCommentListBinding) ViewDataBinding.bind(component, view, R.layout.item_comment_list);
    }
}
