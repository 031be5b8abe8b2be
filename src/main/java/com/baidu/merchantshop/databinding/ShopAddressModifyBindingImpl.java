/*
 * Binds a RelativeLayout-rooted screen holding an AddressModifyView, another RelativeLayout, two
 * TextViews and a plain View at center_tab_point. mapBindings fills a six-slot array, the
 * superclass receives slots 1, 4, 3, 5 and 2 in that order, and the root in slot 0 stays in this
 * class. Nothing is bound, so dirtyFlags just goes from set to cleared.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.shopinfo.widget.AddressModifyView;

public class ShopAddressModifyBindingImpl extends ShopAddressModifyBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	@NonNull
	private final RelativeLayout container;
	/**
	 * Begins at -1, is narrowed to 1 by the constructor's invalidateAll, and is cleared to 0 on
	 * the first executeBindings.
	 */
	private long dirtyFlags = -1;
	
	// view id -> index in the bindings array
	static {
		viewsWithIds.put(R.id.address_view, 1);
		viewsWithIds.put(R.id.shop_info_bottom_view, 2);
		viewsWithIds.put(R.id.shop_address_cancel_btn, 3);
		viewsWithIds.put(R.id.center_tab_point, 4);
		viewsWithIds.put(R.id.shop_address_submit_btn, 5);
	}
	
	public ShopAddressModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}
	
	private ShopAddressModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// center_tab_point is cast only to View, so any view type may sit at that id; the other
		// casts require the matching widget types.
		super(bindingComponent, root, 0
				, (AddressModifyView) bindings[1]
				, (View) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[5]
				, (RelativeLayout) bindings[2]
		);
		this.container = (RelativeLayout) bindings[0];
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}
}
