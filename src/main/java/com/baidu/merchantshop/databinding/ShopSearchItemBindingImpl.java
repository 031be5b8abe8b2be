/*
 * Binds a search result row: a FrameLayout root in slot 0, a RelativeLayout in slot 1 and the
 * result TextView in slot 2, found through viewsWithIds. Construction ends with invalidateAll,
 * which sets dirtyFlags to 1 and requests a rebind. executeBindings sets nothing on the views and
 * only clears the flag, so the row's text is set by whoever holds the binding.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ShopSearchItemBindingImpl extends ShopSearchItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	@NonNull
	private final FrameLayout container;
	/**
	 * Every bit is set here, but since the field initializer runs before the constructor body, the
	 * value seen after construction is the 1 set by invalidateAll.
	 */
	private long dirtyFlags = -1;
	
	// view id -> index in the bindings array
	static {
		viewsWithIds.put(R.id.province_bg, 1);
		viewsWithIds.put(R.id.search_result, 2);
	}
	
	public ShopSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root and the two ids registered in the static block, which the private
		// constructor's casts depend on.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}
	
	private ShopSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RelativeLayout) bindings[1]
				, (TextView) bindings[2]
		);
		this.container = (FrameLayout) bindings[0];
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
		// Any variable id is accepted and ignored.
		boolean variableSet = true;
		return variableSet;
	}
}
