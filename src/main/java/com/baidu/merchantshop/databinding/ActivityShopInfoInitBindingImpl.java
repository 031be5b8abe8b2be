/*
 * Builds the shop info setup binding from nine slots: four custom form views, a scroll view, a
 * bottom RelativeLayout and two text views. Unlike the other implementations here, slot 0 is
 * passed to the superclass as a RelativeLayout rather than kept in a local field, and
 * rootContainer is the view whose tag is cleared. The dirty flag is the only state, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * Fills ActivityShopInfoInitBinding from its layout; the layout has no variables.
 */
public class ActivityShopInfoInitBindingImpl extends ActivityShopInfoInitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address_view, 1);
    sViewsWithIds.put(R.id.inform_phone_view, 2);
    sViewsWithIds.put(R.id.online_consultation_view, 3);
    sViewsWithIds.put(R.id.phone_and_service_time_view, 4);
    sViewsWithIds.put(R.id.shop_info_bottom_view, 5);
    sViewsWithIds.put(R.id.shop_info_scroll_view, 6);
    sViewsWithIds.put(R.id.shop_info_submit_btn, 7);
    sViewsWithIds.put(R.id.tv_online_consultation, 8);
  }

  public ActivityShopInfoInitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is eight ids plus slot 0, the RelativeLayout at the top.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityShopInfoInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the fifth argument, after the four form views, because the argument order is
    // the superclass's, not the slot order. Each cast must fit the view inflated for that slot.
    super(bindingComponent, root, 0
        , (com.baidu.merchantshop.shopinfo.widget.AddressModifyView) bindings[1]
        , (com.baidu.merchantshop.shopinfo.widget.InformPhoneView) bindings[2]
        , (com.baidu.merchantshop.shopinfo.widget.OnlineConsultationView) bindings[3]
        , (com.baidu.merchantshop.shopinfo.widget.PhoneAndServiceTimeView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // rootContainer is an inherited field that the superclass constructor must already have set,
    // or this call throws NullPointerException.
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Moves the flag from -1 to 1 and asks the library to schedule executeBindings.
    invalidateAll();
  }

  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Writes nothing to the views; clearing the flag is all a bind pass does.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
