/*
 * Wires the preview top bar's back button to close the activity of the fragment held in mData. The
 * bar is built from the roots array, and roots[0] becomes the binding root. mapBindings fills two
 * slots: the FrameLayout root and ivBack. invalidateAll sets bit 0x2, so the first executeBindings
 * attaches the single ClickDispatcher. setData only stores the holder, sets bit 0x1 and notifies
 * property 2. onClick reads mData at tap time, so the order of setData and binding does not
 * matter.
 */
package com.garrilix.tool2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import app.core.ImagePreviewHolder;

/**
 * Built from an array of root views; the first one is the bar itself.
 */
public class Tool2ImagePreviewTopBindingImpl extends Tool2ImagePreviewTopBinding implements ClickHandler {

    public long mDirtyFlags = -1L;
    // listeners
    public final ClickDispatcher mCallback1;

    public Tool2ImagePreviewTopBindingImpl(DataBindingComponent component, View[] roots) {
        // There are two slots, the root frame and the back button. Both nulls mean there are no
        // includes and no views found by id alone, so ivBack is located by its binding tag.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 2, null, null));
    }

    private Tool2ImagePreviewTopBindingImpl(DataBindingComponent component, View[] roots, Object[] bindings) {
        super(component, roots[0]
            , (ImageView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.ivBack.setTag(null);
        // Passing the whole array marks every root view as belonging to this binding, not just
        // roots[0].
        setRootTag(roots);
        // Source id 1 is the back button.
        mCallback1 = new ClickDispatcher(1, 3, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 attaches the listener; the data is read at click time.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 2 is the data; other ids return false.
        if (2 == variableId) {
            setData((ImagePreviewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setData(ImagePreviewHolder Data) {
        this.mData = Data;
        synchronized(this) {
            // executeBindings checks only 0x2, so replacing the holder changes no views. The next
            // tap simply sees the new holder.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
        }
    }

    // source ids: 1 back button
    @Override
    public final void onClick(int sourceId) {
        // Without data the tap is ignored.
        ImagePreviewHolder data = mData;
        // Any other source id, or a null holder, does nothing. requireActivity throws
        // IllegalStateException if the fragment is detached.
        if (sourceId == 1 && data != null) {
            data.fragment.requireActivity().finish();
        }
    }
}
