/*
 * Binds the notice layout: a FrameLayout root with two TextViews and a WebView. The constructor
 * maps these into a 4-slot array and marks the binding dirty. executeBindings only clears
 * dirtyFlags, which hasPendingBindings checks.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class NoticeBindingImpl extends NoticeBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	@NonNull
	private final FrameLayout container;
	/**
	 * The constructor's invalidateAll moves this from -1 to 1.
	 */
	private long dirtyFlags = -1;
	
	// view id -> index in the bindings array
	static {
		viewsWithIds.put(R.id.notice_title, 1);
		viewsWithIds.put(R.id.notice_time, 2);
		viewsWithIds.put(R.id.content_web_view, 3);
	}
	
	public NoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 4 is slot 0 for the root plus slots 1 to 3 above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}
	
	private NoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments run from slot 3 down to 1 to match the superclass parameters; slot 3 must be a
		// WebView or the cast fails.
		super(bindingComponent, root, 0
				, (WebView) bindings[3]
				, (TextView) bindings[2]
				, (TextView) bindings[1]
		);
		this.container = (FrameLayout) bindings[0];
		// Clears the root's mapping tag before setRootTag records this binding there.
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
