package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;

import i.o0_2;
import i.q0_2;

/**
 * Binding for R.layout.fragment_express_data_center, holding the empty text, period selector and
 * list.
 */
public abstract class FragmentExpressDataCenterBinding extends ViewDataBinding {
  @o0_2
  public final TextView emptyTextView;

  @o0_2
  public final DateSelectView periodSelectView;

  @o0_2
  public final MPtrRecyclerView recyclerView;

  protected FragmentExpressDataCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTextView, DateSelectView periodSelectView,
      MPtrRecyclerView recyclerview) {
    // The recyclerview parameter is stored as recyclerView, and the order matches the subclass
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.periodSelectView = periodSelectView;
    this.recyclerView = recyclerview;
  }

  @o0_2
  public static FragmentExpressDataCenterBinding inflate(@o0_2 LayoutInflater inflater) {
    // Delegates with the default component from m_2.i().
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static FragmentExpressDataCenterBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @o0_2
  public static FragmentExpressDataCenterBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The cast holds only because this layout id is tied to this binding class.
    return (FragmentExpressDataCenterBinding)ViewDataBinding.V(inflater, R.layout.fragment_express_data_center, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static FragmentExpressDataCenterBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return (FragmentExpressDataCenterBinding)ViewDataBinding.V(inflater, R.layout.fragment_express_data_center, null, false, component);
  }

  @Deprecated
  public static FragmentExpressDataCenterBinding bind(@o0_2 View view,
      @q0_2 Object component) {
    // The view must be inflated from R.layout.fragment_express_data_center.
    return (FragmentExpressDataCenterBinding)ViewDataBinding.l(component, view, R.layout.fragment_express_data_center);
  }

  public static FragmentExpressDataCenterBinding bind(@o0_2 View view) {
    // Uses the default binding component from m_2.i().
    return bind(view, androidx.databinding.m_2.i());
  }
}
