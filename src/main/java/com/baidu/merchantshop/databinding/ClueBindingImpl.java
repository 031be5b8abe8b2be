/*
 * Binds a FrameLayout root holding a SmartTabLayout and a DispatchEventViewPager to the fields of
 * ClueBinding. The static table puts the tab strip at slot 1 and the pager at slot 2, and the
 * constructor passes them to the parent with the pager first. invalidateAll sets the dirty flag
 * and requests a rebind, and executeBindings clears it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ClueBindingImpl extends ClueBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	@NonNull
	private final FrameLayout container;
	/**
	 * Initialized with all bits set, which the constructor's invalidateAll immediately replaces
	 * with 1. hasPendingBindings treats any nonzero value as pending.
	 */
	private long dirtyFlags = -1;
	
	// view id -> index in the bindings array
	static {
		viewsWithIds.put(R.id.viewpagertab, 1);
		viewsWithIds.put(R.id.viewpager, 2);
	}
	
	public ClueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 3 is the root plus the two mapped ids at indexes 1 and 2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}
	
	private ClueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (DispatchEventViewPager) bindings[2]
				, (SmartTabLayout) bindings[1]
		);
		// The root is kept in this class's own field; the parent constructor receives only the two
		// child views.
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
		boolean variableSet = true;
		return variableSet;
	}
}
