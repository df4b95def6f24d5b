/*
 * Connects the second folder-delete hint dialog's close icon and its cancel and delete buttons to
 * the dialog held by its view model. The constructor captures six view slots, creates three
 * ClickDispatcher callbacks with source ids 1 to 3 and sets the listener bit, so the first
 * executeBindings attaches them. onClick reads the view model at click time, runs the dialog's
 * cancel or delete callback, and then dismisses the dialog. With no view model set, clicks do
 * nothing.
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
import com.garrilix.tool2.base.module.privacyFolder2.dialog.FolderDeleteHintDialog;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import core.FolderDeleteHint2ViewModel;

public class Tool2DialogFolderDeleteHint2BindingImpl extends Tool2DialogFolderDeleteHint2Binding implements ClickHandler {

    /**
     * The title and content views take slots 4 and 5, after the tagged root and the three buttons
     * in slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
    }

    /**
     * Bit 0x1 marks a view model change and bit 0x2 marks the listeners. The start value of -1 is
     * replaced in the constructor.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickDispatcher mCallback8;
    public final ClickDispatcher mCallback6;
    public final ClickDispatcher mCallback7;

    public Tool2DialogFolderDeleteHint2BindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private Tool2DialogFolderDeleteHint2BindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivClose.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        setRootTag(view);
        // Each first argument must match an onClick case: id 2 goes on btnDelete, 3 on ivClose and
        // 1 on btnCancel.
        mCallback8 = new ClickDispatcher(2, 3, this);
        mCallback6 = new ClickDispatcher(3, 3, this);
        mCallback7 = new ClickDispatcher(1, 3, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit and drops any pending view model bit, which
                // executeBindings does not use.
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
        // Variable id 4 is the only one accepted; every other id returns false.
        if (4 == variableId) {
            setViewModel((FolderDeleteHint2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(FolderDeleteHint2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit never reaches a branch in executeBindings, so the listeners stay
            // attached and onClick simply sees the new value.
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
            // Flags are taken and cleared under the lock, so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(mCallback6);
            this.btnCancel.setOnClickListener(mCallback7);
            this.btnDelete.setOnClickListener(mCallback8);
        }
    }

    // source ids: 1 cancel button, 2 delete button, 3 close icon
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                FolderDeleteHint2ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    FolderDeleteHintDialog dialog = viewModel.dialog;
                    // The callback runs before dismiss. The close icon in case 3 takes this same
                    // path, so both of them report a cancel.
                    dialog.getOnCancel().invoke();
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                FolderDeleteHint2ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    FolderDeleteHintDialog dialog = viewModel.dialog;
                    // Only this case calls the delete callback. The dialog is dismissed after the
                    // callback returns; if the callback throws, dismiss is not reached.
                    dialog.getOnDelete().invoke();
                    dialog.dismiss();
                }
                break;
            }
            case 3: {
                FolderDeleteHint2ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    FolderDeleteHintDialog dialog = viewModel.dialog;
                    dialog.getOnCancel().invoke();
                    dialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
