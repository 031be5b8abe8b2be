/*
 * Binds a layout with a ConstraintLayout root, a title TextView and two ImageViews to the fields
 * of BeepSelectItemBinding. The static table maps each child id to a slot of the array that
 * mapBindings returns, and the private constructor hands those slots to the parent. The dirty flag
 * is the only state, and executeBindings just clears it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class BeepSelectItemBindingImpl extends BeepSelectItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Starts with all bits set; the constructor's invalidateAll replaces this with 1, and only
	 * executeBindings sets it to 0.
	 */
	private long dirtyFlags = -1;
	
	// view id -> index in the bindings array
	static {
		viewsWithIds.put(R.id.title, 1);
		viewsWithIds.put(R.id.iv_playing, 2);
		viewsWithIds.put(R.id.mark_selected, 3);
	}
	
	public BeepSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}
	
	private BeepSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The root at slot 0 goes first and the title at slot 1 goes last, because the arguments
		// follow the parent's parameter order rather than the slot numbers.
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (ImageView) bindings[2]
				, (ImageView) bindings[3]
				, (TextView) bindings[1]
		);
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
