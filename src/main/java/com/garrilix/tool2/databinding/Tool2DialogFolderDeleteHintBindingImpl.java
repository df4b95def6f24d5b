/*
 * Routes clicks on the folder-delete hint dialog's cancel and delete buttons to the dialog held by
 * its view model. Construction maps five view slots, clears the tags of the root and both buttons,
 * creates two ClickDispatcher callbacks and sets the listener bit, so the first executeBindings
 * attaches them. On a click, onClick takes the current view model, runs its dialog's matching
 * cancel or delete callback, and then dismisses the dialog.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.dialog.FolderDeleteHintDialog;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import core.FolderDeleteHintViewModel;

public class Tool2DialogFolderDeleteHintBindingImpl extends Tool2DialogFolderDeleteHintBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title and content views occupy slots 3 and 4, while the root and the two buttons use
        // slots 0 to 2.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }

    public long mDirtyFlags = -1L;
    // listeners
    public final ClickDispatcher mCallback18;
    public final ClickDispatcher mCallback19;

    public Tool2DialogFolderDeleteHintBindingImpl(View view, DataBindingComponent component) {
        // 5 is the total slot count, one more than the highest index, 4.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private Tool2DialogFolderDeleteHintBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        setRootTag(view);
        // Source id 2 is for delete and 1 is for cancel. These ids must match the onClick cases,
        // whatever the field names.
        mCallback18 = new ClickDispatcher(2, 3, this);
        mCallback19 = new ClickDispatcher(1, 3, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; only the listener bit 0x2 matters to
                // executeBindings.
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
        // Any variable id other than 4 is rejected with false.
        if (4 == variableId) {
            setViewModel((FolderDeleteHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(FolderDeleteHintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets a bit that executeBindings never tests, so a new view model does not reattach
            // listeners; onClick reads the field on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // True only after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback19);
            this.btnDelete.setOnClickListener(mCallback18);
        }
    }

    // source ids: 1 cancel button, 2 delete button
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                FolderDeleteHintViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    FolderDeleteHintDialog dialog = viewModel.dialog;
                    // The callback runs first and dismiss second, so a callback that throws leaves
                    // the dialog showing.
                    dialog.getOnCancel().invoke();
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                FolderDeleteHintViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    FolderDeleteHintDialog dialog = viewModel.dialog;
                    dialog.getOnDelete().invoke();
                    dialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
