/*
 * Concrete binding for the image-select top layout. The constructor maps the LinearLayout root
 * plus ivImage and tvLabel into three slots and passes the two views to the superclass in slot
 * order. It then clears the root's tag, marks the root as bound, and requests a first rebind.
 * setVariable and onFieldChange return false for every input because this layout binds nothing.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

/**
 * Holds view references only. No variables or listeners are bound, so executeBindings just clears
 * the dirty flag.
 */
public class Tool2FragmentImageSelectTopBindingImpl extends Tool2FragmentImageSelectTopBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the views with ids take slots 1 to 2.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvLabel, 2);
    }
    /**
     * Starts with all bits set. invalidateAll lowers it to 0x1, so hasPendingBindings stays true
     * until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public Tool2FragmentImageSelectTopBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array length of 3 must match the highest slot in sViewsWithIds plus one, counting
        // the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private Tool2FragmentImageSelectTopBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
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
        // False, whatever the id, tells the runtime that this layout declares no such variable.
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
