/*
 * Turns the transparent flag into the root view's background: transparent when true, white when
 * false or null. setTransparent ORs 0x1 into mDirtyFlags and asks for a rebind. executeBindings
 * swaps the flags out under the lock and repaints when that bit or the invalidate-all bit 0x2 is
 * set.
 */
package com.garrilix.common.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.common.R;

public class LayoutBaseTitlebarBindingImpl extends LayoutBaseTitlebarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public LayoutBaseTitlebarBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 2 slots: the root and tv_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutBaseTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTransparent(@Nullable Boolean transparent) {
        this.mTransparent = transparent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything stale. With mask 0x3 it forces the background to be set on the
            // first pass, even before setTransparent is called.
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
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset flag paints the bar white.
            getRoot().setBackgroundColor(safeUnbox(mTransparent) ? Color.TRANSPARENT : Color.WHITE);
        }
    }

    /**
     * The all-ones start value is replaced by invalidateAll in the constructor, leaving 0x2
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
