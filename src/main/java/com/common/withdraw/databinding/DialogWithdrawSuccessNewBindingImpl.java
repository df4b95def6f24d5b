/*
 * Concrete binding for the newer withdraw-success dialog. mapBindings fills a 21-slot array: slot
 * 0 is the root, slot 1 is an ImageView with no entry in the id table, and slots 2 to 20 are views
 * found by id. Unlike the sibling dialog bindings, executeBindings does real work here. When bit
 * 0x1 is set, it calls ViewSizeUtil.adaptSize on the slot 1 image with 360 and 418. Within this
 * class only invalidateAll sets that bit, so the resize runs once after each invalidation.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdraw.R;

import app.core.ViewSizeUtil;

public class DialogWithdrawSuccessNewBindingImpl extends DialogWithdrawSuccessNewBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is left out of this table because that view has no id; mapBindings still fills
        // it, and the constructor keeps it in mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shape_bg, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.money_tv, 5);
        sViewsWithIds.put(R.id.unit_tv, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.account_text, 8);
        sViewsWithIds.put(R.id.account_tv, 9);
        sViewsWithIds.put(R.id.shape_view, 10);
        sViewsWithIds.put(R.id.green_dot_iv, 11);
        sViewsWithIds.put(R.id.desc_tv, 12);
        sViewsWithIds.put(R.id.green_line, 13);
        sViewsWithIds.put(R.id.center_dot_iv, 14);
        sViewsWithIds.put(R.id.center_desc_tv, 15);
        sViewsWithIds.put(R.id.grey_line, 16);
        sViewsWithIds.put(R.id.grey_dot, 17);
        sViewsWithIds.put(R.id.bottom_text, 18);
        sViewsWithIds.put(R.id.gray_group, 19);
        sViewsWithIds.put(R.id.ensure_tv, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;

    public DialogWithdrawSuccessNewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Twenty-one slots cover the root, the id-less image in slot 1, and the nineteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private DialogWithdrawSuccessNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, for example slot 9 becomes accountTv, slot 19
        // becomes grayGroup and slot 3 becomes titleTv.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The parent has no field for this image, so this subclass keeps it to size it during
        // binding passes.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the view's tag after mapping so that the tag is free for other use.
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass, which applies the resize.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and it is what executeBindings checks before resizing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist; every id is ignored and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so notifications never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives after the copy
        // sets the bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x1 and the image is resized; a later
        // pass with no new invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The arguments are passed to ViewSizeUtil exactly as written, and only this image is
            // resized.
            ViewSizeUtil.adaptSize(this.mboundView1, 360, 418);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
