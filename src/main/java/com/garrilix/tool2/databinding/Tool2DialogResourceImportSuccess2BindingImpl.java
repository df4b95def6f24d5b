/*
 * Wires the resource-import-success dialog's close icon, delete button and keep button to one
 * click handler, which acts on the ResourceImportSuccessActions set through setData. setData
 * stores the object and schedules a rebind. The first executeBindings after invalidateAll installs
 * the three ClickDispatcher listeners, and later passes leave them in place. onClick reads mData
 * at the moment of the click, so replacing the data changes what the existing listeners act on
 * without reinstalling them. The close icon and the keep button both run the dialog's retain
 * block; the delete button calls delete.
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
import com.garrilix.tool2.base.module.privacyFolder2.dialog.ResourceImportSuccessDialog;
import com.ruffian.library.widget.RTextView;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import app.core.ResourceImportSuccessActions;

public class Tool2DialogResourceImportSuccess2BindingImpl extends Tool2DialogResourceImportSuccess2Binding implements ClickHandler {

    /**
     * Views needed only as handles or for layout get slots 4 to 8. The three clickable views take
     * slots 1 to 3 and slot 0 is the root, which gives nine slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.llDeleteOrKeep, 8);
    }

    /**
     * The first constructor argument of each dispatcher matches a case number handled in onClick.
     */
    public final ClickDispatcher mCallback2;
    public final ClickDispatcher mCallback3;
    public final ClickDispatcher mCallback4;
    /**
     * Bit 0x1 marks a changed data variable and bit 0x2 a full invalidate; only 0x2 makes
     * executeBindings install the listeners.
     */
    public long mDirtyFlags = -1L;

    public Tool2DialogResourceImportSuccess2BindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private Tool2DialogResourceImportSuccess2BindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (RTextView) bindings[2]
            , (TextView) bindings[7]
            , (RTextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Tags are cleared after mapping so the tags used to locate these views do not stay on
        // them.
        this.ivClose.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.btnDelete.setTag(null);
        this.btnKeep.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickDispatcher(1, 3, this);
        mCallback3 = new ClickDispatcher(2, 3, this);
        mCallback4 = new ClickDispatcher(3, 3, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Variable id 4 is the data variable; any other id returns false so the caller knows it
        // was not accepted.
        if (4 == variableId) {
            setData((ResourceImportSuccessActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setData(ResourceImportSuccessActions Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps any pending invalidate bit, so the rebind that follows sees both bits.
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
        // Listeners only need installing once, because onClick reads mData at click time; a pass
        // with only bit 0x1 set does no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(mCallback2);
            this.btnDelete.setOnClickListener(mCallback3);
            this.btnKeep.setOnClickListener(mCallback4);
        }
    }

    // 1: close icon, 2: delete button, 3: keep button
    @Override
    public final void onClick(int callbackArg_0) {
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                ResourceImportSuccessActions data = mData;
                // A click before setData, or after setData(null), is ignored.
                if (data != null) {
                    ResourceImportSuccessDialog dataDialog = data.dialog;
                    // dialog is dereferenced without a null check, so the actions object must
                    // carry its dialog before the icon is clicked.
                    dataDialog.getRetainBlock().invoke(dataDialog);
                }
                break;
            }
            // Only this button calls delete; the other two cases share the retain path.
            case 2: {
                // localize variables for thread safety
                ResourceImportSuccessActions data = mData;
                if (data != null) {
                    data.delete();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ResourceImportSuccessActions data = mData;
                if (data != null) {
                    ResourceImportSuccessDialog dataDialog = data.dialog;
                    // This is the same call as for the close icon, so keeping and closing have the
                    // same effect from this handler.
                    dataDialog.getRetainBlock().invoke(dataDialog);
                }
                break;
            }
        }
    }
}
