/*
 * Implements the withdrawal record binding. It maps seven view slots, keeps the tag-bound image at
 * slot 1 as mboundView1, and builds one ClickDispatcher that routes clicks back to this binding as
 * a ClickCallback. executeBindings only installs that dispatcher as the image's click listener,
 * and does so only on a full rebind (bit 0x4), which the constructor's invalidateAll guarantees
 * for the first pass. setFragment records the fragment and requests a rebind.
 */
package com.daltalin.gm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.R;
import com.daltalin.gm.fragment.WithdrawalRecordFragment;
import com.daltalin.gm.viewmodel.WithdrawRecordViewModel;
import com.daltalin.gm.widget.WithdrawalRecycerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.ClickCallback;
import app.core.ClickDispatcher;

public class FragmentWithdrawalRecordBindingImpl extends FragmentWithdrawalRecordBinding implements ClickCallback {

    /**
     * Id-to-slot map. Slot 0 is the root RelativeLayout and slot 1 is found by its binding tag,
     * giving the 7 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.usersetting_top, 2);
        sViewsWithIds.put(R.id.withdrawal_no, 3);
        sViewsWithIds.put(R.id.withdrawal_no_str, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    /**
     * Created once in the constructor and reused on every rebind, so the same listener instance is
     * always attached.
     */
    public final ClickDispatcher mCallback6;
    public final ImageView mboundView1;

    public FragmentWithdrawalRecordBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentWithdrawalRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WithdrawalRecycerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first bind has a listener to attach.
        mCallback6 = new ClickDispatcher(1, 5, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x2 marks a fragment change.
                mDirtyFlags = 0x4L;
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
        if (11 == variableId) {
            // the view model is not bound to any view
            WithdrawRecordViewModel viewModel = (WithdrawRecordViewModel) variable;
        }
        else if (2 == variableId) {
            setFragment((WithdrawalRecordFragment) variable);
        }
        else {
            // Unknown ids return false so the caller can try another binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(WithdrawalRecordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Setting the fragment schedules a pass, but only a full rebind (0x4) touches the
            // click listener.
            mDirtyFlags |= 0x2L;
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
        // The listener is attached only on a full rebind and stays in place through later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onWithdrawalNoClick() {
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
