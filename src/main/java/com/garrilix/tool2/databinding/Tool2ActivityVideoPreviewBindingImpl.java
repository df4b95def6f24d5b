/*
 * Builds the preview binding from an inflated view tree. ViewDataBinding.mapBindings first fills a
 * two-slot array guided by sViewsWithIds. The private constructor then reads the root at slot 0
 * and the VideoView at slot 1, clears the root tag, registers the root and calls invalidateAll.
 * executeBindings has no expressions to apply, so it only resets mDirtyFlags; until it runs,
 * hasPendingBindings returns true.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

import xyz.doikki.videoplayer.player.VideoView;

public class Tool2ActivityVideoPreviewBindingImpl extends Tool2ActivityVideoPreviewBinding {

    /**
     * Gives the player view slot 1; slot 0 is the root, so the map holds a single entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
    }

    public Tool2ActivityVideoPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array size 2 covers exactly slot 0 for the root and slot 1 for the player.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private Tool2ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VideoView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates the binding with the root before invalidateAll schedules work on it.
        setRootTag(root);
        // Must run last, after the views are stored, since it requests a rebind of this object.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, turning the initial all-ones value into just flag 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass of executeBindings is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all the pass does; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
