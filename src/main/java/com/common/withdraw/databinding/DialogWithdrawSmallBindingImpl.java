/*
 * Concrete binding for the small withdraw dialog. mapBindings fills a 16-slot array. Slot 0 is the
 * root, slot 1 is a child binding for the included success layout, and slots 2 to 15 are views
 * found by id. The constructor registers the child with setContainedBinding, and the overrides
 * carry invalidation, pending checks, the lifecycle owner and binding passes down to it. The dirty
 * flags use two bits: 0x1 when the child reports a change, and 0x2 for a full invalidation.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdraw.BR;
import com.common.withdraw.R;

public class DialogWithdrawSmallBindingImpl extends DialogWithdrawSmallBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 16-slot array. setIncludes(0, ...) states that the
        // include sits inside the root view, is stored in slot 1, and is inflated from the given
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"withdraw_success_small_layout"},
            new int[] {1},
            new int[] {R.layout.withdraw_success_small_layout});
        // The id slots start at 2 because slot 0 holds the root and slot 1 holds the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shape_bg, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.money_tv, 4);
        sViewsWithIds.put(R.id.unit_tv, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.shape_view, 7);
        sViewsWithIds.put(R.id.account_text, 8);
        sViewsWithIds.put(R.id.account_tv, 9);
        sViewsWithIds.put(R.id.avatar_iv, 10);
        sViewsWithIds.put(R.id.channel_text, 11);
        sViewsWithIds.put(R.id.channel_tv, 12);
        sViewsWithIds.put(R.id.delay_desc_tv, 13);
        sViewsWithIds.put(R.id.ensure_tv, 14);
        sViewsWithIds.put(R.id.close_iv, 15);
    }

    public DialogWithdrawSmallBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passing sIncludes makes mapBindings put a child binding in slot 1 instead of a plain
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the child binding type; the other casts follow the parent's parameter
        // order, for example slot 9 becomes accountTv and slot 2 becomes shapeBg.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (com.garrilix.common.widget.RoundedImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.garrilix.common.widget.StrokeTextView) bindings[14]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the child to this binding so that the child's rebind requests are routed through
        // this one.
        setContainedBinding(this.withdrawSuccessSmallLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the 0x2 full-invalidation bit replaces any earlier
                // 0x1 child-change bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass refreshes both bindings.
        withdrawSuccessSmallLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can still have pending work when this binding's own flags are zero, so it is
        // checked separately.
        if (withdrawSuccessSmallLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so anything it observes follows the same lifecycle.
        withdrawSuccessSmallLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawSuccessSmallLayout((com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdrawSuccessSmallLayout(com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding WithdrawSuccessSmallLayout, int fieldId) {
        // Only a notice for all properties (BR._all) marks the child as changed; a notice for a
        // single property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so the flags are simply cleared.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, so parent and child update together.
        executeBindingsOn(withdrawSuccessSmallLayout);
    }
    // dirty flag: 0x1L the included layout changed, 0x2L everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
