/*
 * Concrete binding for the pay-type selection dialog. A static table maps eleven view ids to slots
 * 1 to 11. The public constructor has mapBindings walk the root view tree once and fill a 12-slot
 * array, with slot 0 holding the root. The private constructor then casts the chosen slots into
 * the parent's fields. No variables or observables are declared, so a binding pass only clears the
 * dirty flag.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdraw.R;

public class DialogWithdrawSelectPayTypeCommonBindingImpl extends DialogWithdrawSelectPayTypeCommonBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array; slot 0 is kept for the root, so eleven ids
        // need an array of length 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_text_tv, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.wx_select_layout, 3);
        sViewsWithIds.put(R.id.wx_iv, 4);
        sViewsWithIds.put(R.id.pay_text, 5);
        sViewsWithIds.put(R.id.wx_select_iv, 6);
        sViewsWithIds.put(R.id.zfb_select_layout, 7);
        sViewsWithIds.put(R.id.zfb_iv, 8);
        sViewsWithIds.put(R.id.pay_text_zfb, 9);
        sViewsWithIds.put(R.id.zfb_select_iv, 10);
        sViewsWithIds.put(R.id.withdraw_tv, 11);
    }

    public DialogWithdrawSelectPayTypeCommonBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings runs inside the this(...) argument because the views must exist before the
        // superclass constructor receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogWithdrawSelectPayTypeCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; for example, slot 2
        // (close_iv) becomes closeIv and slot 11 (withdraw_tv) becomes withdrawTv.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        ((com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value counts as pending; the lock keeps the read consistent with
            // writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every variableId is ignored and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
