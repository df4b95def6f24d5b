/*
 * Concrete binding for dialog_prevent_addiction. The tip bean flows through dirty bit 0x1:
 * setTipBean sets the bit and requests a rebind, and executeBindings copies the tip's content into
 * contentText only when that bit was set. setClick only stores the listener, with no bit and no
 * rebind, because no expression reads it. The confirm button's ClickDispatcher is created once in
 * the constructor and is handed this binding.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.ClickDispatcher;
import app.core.PreventAddictionClickListener;
import com.garrilix.common.bean.PreventAddictionTipBean;
import com.home.activity.R;

public class DialogPreventAddictionBindingImpl extends DialogPreventAddictionBinding {

    /**
     * null because every view here is found by binding tag and none by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /** The click variable; ClickDispatcher type 0 calls it when the confirm button is tapped. */
    @Nullable
    public PreventAddictionClickListener mClick;

    public DialogPreventAddictionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: the root at 0, confirmButton at 1 and contentText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogPreventAddictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // confirmButton and contentText carry binding tags in the layout, in slots 1 and 2.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        confirmButton.setTag(null);
        contentText.setTag(null);
        setRootTag(root);
        // Set once here. A later setClick changes only mClick on this binding, which is the object
        // the dispatcher was given.
        confirmButton.setOnClickListener(new ClickDispatcher(1, 0, this));
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x3 sets bit 0x1 (the tip) and bit 0x2. executeBindings tests only 0x1, so bit 0x2
            // only keeps hasPendingBindings true until the next bind.
            mDirtyFlags = 0x3L;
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
        // Returns false for every id, so the generic API sets nothing; callers must use setTipBean
        // and setClick.
        return false;
    }

    @Override
    public final void setTipBean(@Nullable PreventAddictionTipBean tipBean) {
        this.mTipBean = tipBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setClick(@Nullable PreventAddictionClickListener click) {
        this.mClick = click;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, and the view is written outside it. A
            // setTipBean that arrives during a bind sets the bit again, so the next pass picks it
            // up.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null bean sets null text, which a TextView shows as empty.
            contentText.setText(mTipBean != null ? mTipBean.getContent() : null);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
