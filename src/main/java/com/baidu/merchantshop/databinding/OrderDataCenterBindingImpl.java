/*
 * Binds the order data-center layout: a RelativeLayout root with a DateSelectView, a DropDownMenu,
 * an MPtrRecyclerView and a TextView. Views are resolved once in the constructor. Afterwards the
 * binding tracks only dirtyFlags: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, all under the instance lock.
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

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.widget.DropDownMenu;

public class OrderDataCenterBindingImpl extends OrderDataCenterBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	@NonNull
	private final RelativeLayout container;
	private long dirtyFlags = -1;
	
	// view id -> index in the bindings array
	static {
		viewsWithIds.put(R.id.period_select_view, 1);
		viewsWithIds.put(R.id.source_select_menu, 2);
		viewsWithIds.put(R.id.recyclerview, 3);
		viewsWithIds.put(R.id.empty_text_view, 4);
	}
	
	public OrderDataCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root at 0 and the four ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}
	
	private OrderDataCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameters rather than slot order, so slot 4
		// (empty_text_view) comes first. A cast that does not match the layout throws
		// ClassCastException.
		super(bindingComponent, root, 0
				, (TextView) bindings[4]
				, (DateSelectView) bindings[1]
				, (MPtrRecyclerView) bindings[3]
				, (DropDownMenu) bindings[2]
		);
		this.container = (RelativeLayout) bindings[0];
		// Clears the root's mapping tag before setRootTag attaches this binding.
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
			// There is nothing to bind, so clearing the flag is the whole pass.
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
