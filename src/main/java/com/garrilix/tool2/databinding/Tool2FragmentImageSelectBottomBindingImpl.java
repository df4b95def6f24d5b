/*
 * Concrete binding for the image-select bottom bar, a FrameLayout root with two text views found
 * by id. Variable id 2 is accepted as an ImagePreviewHolder, but no field stores it, so
 * executeBindings has nothing to push and only clears the dirty flag. The dirty bit used is 0x2;
 * invalidateAll in the constructor sets it and the first binding pass clears it.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

import app.core.ImagePreviewHolder;

public class Tool2FragmentImageSelectBottomBindingImpl extends Tool2FragmentImageSelectBottomBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 and 2 hold the preview and confirm views, so mapBindings
        // is asked for three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_tv, 1);
        sViewsWithIds.put(R.id.ensure_tv, 2);
    }
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public Tool2FragmentImageSelectBottomBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private Tool2FragmentImageSelectBottomBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 goes to ensureTv and slot 1 to previewTv, matching the base constructor's
        // parameter order.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The cast below still throws ClassCastException if an object that is not a holder is
        // passed for id 2.
        if (2 == variableId) {
            // the variable is accepted but not bound to any view
            ImagePreviewHolder data = (ImagePreviewHolder) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
