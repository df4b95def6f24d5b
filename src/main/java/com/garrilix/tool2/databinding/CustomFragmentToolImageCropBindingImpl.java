/*
 * Connects the crop layout's back and confirm buttons to the fragment held in mData. The
 * constructor maps the layout into four slots, creates one ClickDispatcher for each button, and
 * marks the binding dirty. The next executeBindings then attaches both dispatchers, and onClick
 * routes by source id to either finishing the activity or cropping. setData only stores the holder
 * and requests a rebind, because clicks read mData when they happen. The dirty flags are read and
 * written under the binding's own lock.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;
import com.yalantis.ucrop.view.UCropView;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import app.core.CropFragmentHolder;

public class CustomFragmentToolImageCropBindingImpl extends CustomFragmentToolImageCropBinding implements ClickHandler {

    /**
     * Slots 1 and 2 are the tagged back and confirm buttons; the crop view is found by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings finds the crop view by this id. The size of 4 passed below covers the root
        // in slot 0 plus these three slots.
        sViewsWithIds.put(R.id.ucropView, 3);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor narrows it to 0x2, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickDispatcher mCallback1;
    public final ClickDispatcher mCallback2;

    public CustomFragmentToolImageCropBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private CustomFragmentToolImageCropBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (UCropView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags are cleared after mapBindings has read them.
        this.ivBack.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(view);
        // Source ids: 1 back, 2 confirm.
        mCallback1 = new ClickDispatcher(1, 3, this);
        mCallback2 = new ClickDispatcher(2, 3, this);
        // This runs last, after both dispatchers exist, because the rebind it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 attaches the listeners; the data is read at click time.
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
            setData((CropFragmentHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setData(CropFragmentHolder Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks new data, but executeBindings tests only 0x2. A new holder therefore
            // never reattaches the listeners.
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
            // The flags are copied and cleared together under the lock. A change made while
            // binding runs sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback2);
        }
    }

    // source ids: 1 back, 2 confirm
    @Override
    public final void onClick(int sourceId) {
        // Without data the tap is ignored.
        CropFragmentHolder data = mData;
        if (data == null) {
            return;
        }
        if (sourceId == 1) {
            // Back closes the host activity through the holder's fragment. requireActivity throws
            // if that fragment is no longer attached.
            data.fragment.requireActivity().finish();
        } else if (sourceId == 2) {
            // Confirm passes the work to the fragment's cropImage.
            data.fragment.cropImage();
        }
    }
}
