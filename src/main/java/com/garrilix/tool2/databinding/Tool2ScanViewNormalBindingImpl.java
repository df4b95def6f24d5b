/*
 * Builds the camera layout binding from an inflated view whose root is a FrameLayout. mapBindings
 * walks the tree once, putting the root in slot 0 and the camera view in slot 1 from
 * sViewsWithIds, and the private constructor casts it into the base field. mDirtyFlags, guarded by
 * the instance lock, is set by invalidateAll and cleared by executeBindings, so hasPendingBindings
 * is true only between the two.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Holds view references only. No variables or listeners are bound, so executeBindings just clears
 * the dirty flag.
 */
public class Tool2ScanViewNormalBindingImpl extends Tool2ScanViewNormalBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the views with ids take slots 1 to 1.
        sViewsWithIds.put(R.id.cameraView, 1);
    }
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public Tool2ScanViewNormalBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size 2 is the root plus one mapped view, one more than the highest slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private Tool2ScanViewNormalBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (CameraView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Always false: this layout declares no variables to set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
