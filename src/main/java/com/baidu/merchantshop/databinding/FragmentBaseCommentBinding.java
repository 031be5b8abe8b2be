/*
 * Exposes three views of the fragment_base_comment layout as final public fields: an empty-state
 * TextView, an XRecyclerView2 list and a SingleLineChoiceView. A subclass supplies the inflated
 * views to the protected constructor. Callers obtain the binding through inflate, which builds the
 * layout from its resource id, or through bind, which wraps a view that is already inflated. The
 * overloads without a component argument delegate with DataBindingUtil's default component.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.baidu.merchantshop.widget.XRecyclerView2;

public abstract class FragmentBaseCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final XRecyclerView2 recyclerView;

  @NonNull
  public final SingleLineChoiceView singleLineChoiceView;

  /**
   * The constructor parameter recyclerview is stored in the field recyclerView, and the three
   * views arrive in this fixed order from the subclass.
   */
  protected FragmentBaseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTextView, XRecyclerView2 recyclerview,
      SingleLineChoiceView singleLineChoiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerview;
    this.singleLineChoiceView = singleLineChoiceView;
  }

  @NonNull
  public static FragmentBaseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<FragmentBaseCommentBinding>inflateInternal(inflater, R.layout.fragment_base_comment, null, false, component);
  }

  @NonNull
  public static FragmentBaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root joins parent only when parent is non-null and attachToParent is true.
    return ViewDataBinding.<FragmentBaseCommentBinding>inflateInternal(inflater, R.layout.fragment_base_comment, parent, attachToParent, component);
  }

  public static FragmentBaseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_base_comment, because the base bind
    // resolves the binding by that layout id.
    return (FragmentBaseCommentBinding)bind(component, view, R.layout.fragment_base_comment);
  }
}
