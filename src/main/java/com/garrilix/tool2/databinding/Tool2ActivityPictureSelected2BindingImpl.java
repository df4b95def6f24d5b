/*
 * Binds the picture-selected layout, which has no variables or expressions. The constructor finds
 * the root and the fragment container and marks everything dirty, and executeBindings only clears
 * that flag.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public class Tool2ActivityPictureSelected2BindingImpl extends Tool2ActivityPictureSelected2Binding  {
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.container_fragment, 1);
	}

	public long dirtyFlags = -1L;
	public Tool2ActivityPictureSelected2BindingImpl(View view, DataBindingComponent bindingComponent) {
		// Two slots: the root ConstraintLayout at 0 and the container_fragment view at 1, found
		// through viewIdMap.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
	}

	private Tool2ActivityPictureSelected2BindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (FrameLayout) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// There is a single bit, because nothing but a full invalidation can dirty this
			// binding.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Stores nothing and returns true whatever the id.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There is nothing to apply to the views, so a pass only clears the pending state.
			dirtyFlags = 0;
		}
	}
}
