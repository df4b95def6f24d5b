/*
 * Concrete binding for the permission hint dialog that only locates views. Every view but the root
 * is found by id through sViewsWithIds, and nothing is bound or listened to. invalidateAll sets
 * the single dirty bit, and executeBindings just clears it.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public class Tool2DialogPermissionHintBindingImpl extends Tool2DialogPermissionHintBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All four views are located by id, so only the root at slot 0 carries a binding tag.
        // btnAuth and btnCancel are read from slots 3 and 4.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvHint, 2);
        sViewsWithIds.put(R.id.btnAuth, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }

    public long mDirtyFlags = -1L;

    public Tool2DialogPermissionHintBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private Tool2DialogPermissionHintBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (Button) bindings[3]
            , (Button) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, and hasPendingBindings reports true until
                // executeBindings clears it.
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
        // No variable id is checked; the result is true for every id, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
