/*
 * Builds the photo screen binding from an inflated view whose root is a ConstraintLayout.
 * mapBindings walks the tree once, putting the root in slot 0 and the back button, zoomable photo
 * view and progress bar in slots 1 to 3 from sViewsWithIds, and the private constructor casts them
 * into the base fields. mDirtyFlags, guarded by the instance lock, is set by invalidateAll and
 * cleared by executeBindings; hasPendingBindings reports whether it is non-zero.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds view references only. No variables or listeners are bound, so executeBindings just clears
 * the dirty flag.
 */
public class Tool2ScanActivityPhotoBindingImpl extends Tool2ScanActivityPhotoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the views with ids take slots 1 to 3.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.photoView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public Tool2ScanActivityPhotoBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size 4 is the root plus three mapped views, one more than the highest slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private Tool2ScanActivityPhotoBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (PhotoView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; executeBindings then only clears the
        // flag, as no expressions exist.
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
