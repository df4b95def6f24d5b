/*
 * Drives the log-out layout from two variables. The view model's pageFinished LiveData enables the
 * confirm button, and the click proxy becomes the button's click listener. Setters and LiveData
 * changes only OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the lock, then redoes only the parts whose bits are set.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.common.R;
import com.garrilix.common.destroy.LogOutViewModel;
import com.garrilix.common.destroy.ProxyClick;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.widget.TitleBar;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    // Dirty flags: 0x1 viewModel.pageFinished changed, 0x2 viewModel, 0x4 clickProxy, 0x8 all.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLogOutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the pageFinished LiveData, watched as local field 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (TitleBar) bindings[2]
            , (JLWebView) bindings[3]
            , (TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks that executeBindings tests, so the next pass binds everything.
            mDirtyFlags = 0x8L;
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
        // No variable id is handled here, so variables can be set only through the typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable LogOutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable ProxyClick clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, pageFinished, is registered; any other id belongs to no field of this
        // binding.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogOutViewModel viewModel = mViewModel;
        ProxyClick clickProxy = mClickProxy;
        // 0xB is pageFinished, viewModel or all. Re-registering swaps observation to the new view
        // model's LiveData. A null view model or a null value unboxes to false, so the button
        // stays disabled.
        if ((dirtyFlags & 0xBL) != 0) {
            MutableLiveData<Boolean> pageFinished = viewModel != null ? viewModel.getPageFinished() : null;
            updateLiveDataRegistration(0, pageFinished);
            tvConfirm.setEnabled(safeUnbox(pageFinished != null ? pageFinished.getValue() : null));
        }
        // 0xC is clickProxy or all; a null proxy clears the listener.
        if ((dirtyFlags & 0xCL) != 0) {
            tvConfirm.setOnClickListener(clickProxy == null ? null : v -> clickProxy.clearUser());
        }
    }
}
