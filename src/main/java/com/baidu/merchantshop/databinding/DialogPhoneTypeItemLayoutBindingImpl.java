/*
 * Binds a LinearLayout root with a title TextView and an ImageView to
 * DialogPhoneTypeItemLayoutBinding. The id table places the title at slot 1 and the image at slot
 * 2, and mapBindings returns three slots. The constructor passes the root and both children to the
 * parent. The dirty flag starts with all bits set, becomes 1 after invalidateAll and becomes 0
 * after executeBindings.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class DialogPhoneTypeItemLayoutBindingImpl extends DialogPhoneTypeItemLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	
	// view id -> index in the bindings array
	static {
		viewsWithIds.put(R.id.title, 1);
		viewsWithIds.put(R.id.mark_selected, 2);
	}
	
	public DialogPhoneTypeItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}
	
	private DialogPhoneTypeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[0]
				, (ImageView) bindings[2]
				, (TextView) bindings[1]
		);
		// The root is a parent field, so its binding tag is cleared through container.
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
		// No observables are registered, so every change is declined and nothing is rebound.
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}
}
