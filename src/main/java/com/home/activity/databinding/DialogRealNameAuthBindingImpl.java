/*
 * Concrete binding for dialog_real_name_auth. Its six views are found by id rather than by binding
 * tag. sViewsWithIds gives each id the slot that the constructor casts into the matching field,
 * and slot 0 is the FrameLayout root. No variables are bound, so the dirty flag only shows whether
 * executeBindings has run since the last invalidateAll.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.home.activity.R;

public class DialogRealNameAuthBindingImpl extends DialogRealNameAuthBinding {

    /**
     * The constructor casts by slot number, so these numbers and the order of its casts must
     * agree. For example, moving close_button off slot 5 would pass some other view to the
     * ImageView cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_label, 1);
        sViewsWithIds.put(R.id.name_edit, 2);
        sViewsWithIds.put(R.id.id_number_label, 3);
        sViewsWithIds.put(R.id.id_number_edit, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }

    public DialogRealNameAuthBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots: the root plus six id-mapped views. The count must be one more than the highest
        // slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogRealNameAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Only the root's binding tag is cleared; the six children were found by id and keep their
        // tags.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although the layout has no variables to store.
        return true;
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
