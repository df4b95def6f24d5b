/*
 * Writes the error text into errorTv and sends reload taps to the page model. The click listener
 * is set once in the constructor and reads mModel at tap time. So setModel needs no rebind, and a
 * later model takes effect at the next tap. Only setErrorText and invalidateAll set dirty bits,
 * and executeBindings writes the text when either is set.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.common.R;

import app.core.PageModel;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_tv, 1);
        sViewsWithIds.put(R.id.reload_tv, 2);
    }

    public LayoutDefaultPageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 3 slots: the root, error_tv and reload_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        reloadTv.setOnClickListener(v -> {
            // A tap before setModel, or after a null model is set, does nothing.
            if (mModel != null) mModel.onReload();
        });
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable PageModel model) {
        // No dirty bit or rebind is needed, because the listener reads the field directly.
        this.mModel = model;
    }

    @Override
    public void setErrorText(@Nullable String errorText) {
        this.mErrorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers a setErrorText change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null text leaves the view empty.
            errorTv.setText(mErrorText);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
