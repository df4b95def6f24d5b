/*
 * Concrete binding for the tool main page. The constructor maps the ConstraintLayout root plus
 * tvTitle and rlv into three slots and passes the two views to the base class in slot order. It
 * then clears the root's tag, marks the root as bound, and requests a first rebind. setVariable
 * and onFieldChange return false for every input because this layout binds nothing.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.tool2.R;

/**
 * Holds view references only. No variables or listeners are bound, so executeBindings just clears
 * the dirty flag.
 */
public class Tool2ActivityMainBindingImpl extends Tool2ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the views with ids take slots 1 to 2.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rlv, 2);
    }
    /**
     * Starts with all bits set. invalidateAll lowers it to 0x1, so hasPendingBindings reports true
     * until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public Tool2ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 3 counts the root plus the two views with ids, and the null means there are no
        // included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private Tool2ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // False tells the data-binding runtime that no variable with this id exists.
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
