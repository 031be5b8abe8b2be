/*
 * Declares the views of activity_school_search as public final fields and offers static ways to
 * get an instance. The inflate overloads build the layout with LayoutInflater, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding's
 * inflateInternal or bind with the layout id, and the returned subclass fills the fields through
 * the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding for activity_school_search: search box, search history and the result tabs; rootLayout is the root view.
 */
public abstract class SchoolSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final DispatchEventViewPager viewPager;

  /**
   * Subclasses must pass each view in this parameter order; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected SchoolSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      ImageView clearButton,
      LinearLayout historyLayout,
      LinearLayout rootLayout,
      EditText searchInput,
      SmartTabLayout tabLayout,
      DispatchEventViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.historyLayout = historyLayout;
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SchoolSearchBinding>inflateInternal(inflater, R.layout.activity_school_search, root, attachToRoot, component);
  }

  @NonNull
  public static SchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<SchoolSearchBinding>inflateInternal(inflater, R.layout.activity_school_search, null, false, component);
  }

  public static SchoolSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SchoolSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // bind with the layout id returns the binding for that layout, and the cast relies on view
    // having been inflated from activity_school_search.
    return (SchoolSearchBinding)bind(component, view, R.layout.activity_school_search);
  }
}
