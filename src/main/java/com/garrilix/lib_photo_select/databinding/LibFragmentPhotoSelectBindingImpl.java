/*
 * Builds the binding for lib_fragment_photo_select: mapBindings fills a six-slot array with the
 * LinearLayout root and the five views with ids, which the constructor casts and hands to the base
 * class in slot order. After clearing the root's layout tag and storing itself on the root, it
 * calls invalidateAll, so one rebind is pending until executeBindings resets mDirtyFlags under the
 * object's lock.
 */
package com.garrilix.lib_photo_select.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

/**
 * Holds view references only. No variables or listeners are bound, so executeBindings just clears
 * the dirty flag.
 */
public class LibFragmentPhotoSelectBindingImpl extends LibFragmentPhotoSelectBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the views with ids take slots 1 to 5.
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.tipLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.bottomContainer, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
    }
    /**
     * -1 sets every bit until invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LibFragmentPhotoSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 6 is the root plus five views; if a view's type in the layout changes, the matching cast
        // in the constructor throws ClassCastException.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LibFragmentPhotoSelectBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerPreloadView) bindings[3]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
