/*
 * Concrete binding for activity_test, which has no variables or expressions. The constructor
 * collects the tagged root and button, clears their binding tags, and marks one dirty bit.
 * executeBindings only resets that bit.
 */
package com.home.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    public ActivityTestBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 is the number of binding slots (root and button). No includes or id-only views are
        // mapped, so both slots are filled by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // The register button carries the binding tag of slot 1.
    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The binding tags are needed only while mapBindings runs. Clearing them leaves the views'
        // tags free afterwards.
        註冊賬號.setTag(null);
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
        // Returns true for any id, so setting a variable through the generic API is reported as
        // handled even though nothing is stored.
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

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it, which makes hasPendingBindings false.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
