/*
 * Gives typed access to the views of the activity_comment_reply layout. Each static bind or
 * inflate method passes a view or inflater, that layout id and a binding component to
 * ViewDataBinding, which builds the concrete subclass, and the result is cast back to this type.
 * Methods without a component fetch DataBindingUtil's default component and forward to their
 * component-taking twin, so each pair shares one call path.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ActivityCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentReplyBtn;

  @NonNull
  public final EditText commentReplyContent;

  @NonNull
  public final TextView commentReplyNum;

  @NonNull
  public final RelativeLayout commentWarningView;

  /**
   * The subclass resolves the views and passes them in this order; commentReplyBtn and
   * commentReplyNum are both TextViews, so swapping those two arguments still compiles but wires
   * each field to the other view.
   */
  protected ActivityCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentReplyBtn, EditText commentReplyContent, TextView commentReplyNum,
      RelativeLayout commentWarningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentReplyBtn = commentReplyBtn;
    this.commentReplyContent = commentReplyContent;
    this.commentReplyNum = commentReplyNum;
    this.commentWarningView = commentWarningView;
  }

  /**
   * Wraps a view that was already inflated from activity_comment_reply instead of inflating a new
   * one.
   */
  public static ActivityCommentReplyBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReplyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommentReplyBinding)ViewDataBinding.bind(component, view, R.layout.activity_comment_reply);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityCommentReplyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentReplyBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityCommentReplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommentReplyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add getRoot() to a hierarchy
    // itself.
    return (ActivityCommentReplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_reply, null, false, component);
  }
}
