/*
 * Gives typed access to the views of the activity_comment_complaint layout and creates that
 * binding, either by inflating the layout or by wrapping a view that already exists. Each overload
 * that takes no component looks up the default binding component and forwards to a deprecated
 * overload. That overload casts the result of ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind to this type. The ten view fields are final and set once in the protected
 * constructor, and the class is abstract, so a subclass must supply every view.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ActivityCommentComplaintBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentCompliantBtn;
    @NonNull
    public final RelativeLayout commentWarningView;
    @NonNull
    public final RelativeLayout compliantReason;
    @NonNull
    public final TextView compliantReasonText;
    @NonNull
    public final EditText content;
    @NonNull
    public final RelativeLayout contentArea;
    @NonNull
    public final TextView contentNum;
    @NonNull
    public final TextView uploadImageText;
    @NonNull
    public final LinearLayout uploadViewLine1;
    @NonNull
    public final LinearLayout uploadViewLine2;
    /**
     * Each parameter after _localFieldCount is stored in the field of the same name. Three
     * parameters are RelativeLayouts and four are TextViews, so swapping two of the same type
     * still compiles but wires the wrong view.
     */
    protected ActivityCommentComplaintBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView commentCompliantBtn, RelativeLayout commentWarningView,
        RelativeLayout compliantReason, TextView compliantReasonText, EditText content,
        RelativeLayout contentArea, TextView contentNum, TextView uploadImageText,
        LinearLayout uploadViewLine1, LinearLayout uploadViewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCompliantBtn = commentCompliantBtn;
        this.commentWarningView = commentWarningView;
        this.compliantReason = compliantReason;
        this.compliantReasonText = compliantReasonText;
        this.content = content;
        this.contentArea = contentArea;
        this.contentNum = contentNum;
        this.uploadImageText = uploadImageText;
        this.uploadViewLine1 = uploadViewLine1;
        this.uploadViewLine2 = uploadViewLine2;
    }

    @NonNull
    public static ActivityCommentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false. The returned root is therefore detached and gets no layout params
        // from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentComplaintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityCommentComplaintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id decides which XML is inflated, and the cast holds only if the data
        // binding machinery returns an ActivityCommentComplaintBinding for that id. A mismatched
        // id would throw a ClassCastException here.
        return (ActivityCommentComplaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_complaint, root, attachToRoot, component);
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityCommentComplaintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityCommentComplaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_complaint, null, false, component);
    }

    public static ActivityCommentComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityCommentComplaintBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps an existing view tree instead of inflating one. The cast assumes the view is the
        // root of a tree inflated from activity_comment_complaint.
        return (ActivityCommentComplaintBinding) ViewDataBinding.bind(component, view, R.layout.activity_comment_complaint);
    }
}
