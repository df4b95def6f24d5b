/*
 * Fills the folder2 binding from a 15-slot view array and sends clicks on four views to
 * presenter-driven actions. The constructor creates four ClickDispatcher objects with this binding
 * as handler. invalidateAll sets flag 0x2, and the first executeBindings attaches them as click
 * listeners. A click arrives in onClick, which switches on the id and acts only when setPresenter
 * has supplied a non-null presenter: it leaves edit mode or finishes the activity, toggles
 * selection of all items, deletes, or requests media permissions. Setting the presenter raises
 * only flag 0x1, which executeBindings never tests, so listeners are attached once and read
 * mPresenter at click time.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderPresenter;
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import app.core.CollectionUtils;
import core.MediaItem;
import app.core.PrivacyFolderPermissionCallback;
import app.core.PermissionRequest;
import app.core.RationaleMessage;

public class Tool2ActivityVideoPrivacyFolder2BindingImpl extends Tool2ActivityVideoPrivacyFolder2Binding implements ClickHandler {

    /**
     * Maps ids to slots 5 to 14; slots 0 to 4 hold the root and the four clickable views, which
     * are not listed here. rlv lands in slot 11 and becomes recyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.layoutTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvEdit, 8);
        sViewsWithIds.put(R.id.layoutTip, 9);
        sViewsWithIds.put(R.id.stateLayout, 10);
        sViewsWithIds.put(R.id.rlv, 11);
        sViewsWithIds.put(R.id.layoutBottom, 12);
        sViewsWithIds.put(R.id.ivCheckbox, 13);
        sViewsWithIds.put(R.id.tvCheckbox, 14);
    }
    // views
    @NonNull
    public final RTextView mboundView3;
    // listeners
    public final ClickDispatcher mCallback2;
    /**
     * executeBindings attaches mCallback1 to ivBack, mCallback2 to mboundView3, mCallback3 to
     * layoutSelectAll and mCallback4 to layoutAddVideo; the field numbers do not match the ids the
     * handlers use.
     */
    public final ClickDispatcher mCallback4;
    public final ClickDispatcher mCallback3;
    public final ClickDispatcher mCallback1;

    public Tool2ActivityVideoPrivacyFolder2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 15 is the array size, one slot for each index 0 to 14 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private Tool2ActivityVideoPrivacyFolder2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: slot 4 is the add-video layout, slot 2
        // select-all and slot 1 the back icon.
        super(bindingComponent, root
            , (RLinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[11]
            , (StateLayout) bindings[10]
            , (RTextView) bindings[8]
            );
        // Clears the tags used to find these views during mapping, so they do not stay on the
        // views.
        this.layoutAddVideo.setTag(null);
        this.layoutSelectAll.setTag(null);
        this.ivBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (RTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(3, 3, this);
        mCallback4 = new ClickDispatcher(4, 3, this);
        mCallback3 = new ClickDispatcher(2, 3, this);
        mCallback1 = new ClickDispatcher(1, 3, this);
        // Must follow creation of the dispatchers, because the rebind it schedules attaches them
        // as listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 drives listener wiring; assigning it drops any pending 0x1, which
                // executeBindings ignores anyway.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 4: presenter
        if (4 == variableId) {
            setPresenter((VideoPrivacyFolderPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(@Nullable VideoPrivacyFolderPresenter Presenter) {
        // Stored before raising the flag, so a rebind or click after this point sees the new
        // presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only flag 0x1 is raised; because executeBindings never checks it, a presenter change
            // attaches no new listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable id 4 changed.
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
            // Copying and clearing under the lock means flags set during the pass are kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so all four listeners are set; a later
        // setPresenter alone gives 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutAddVideo.setOnClickListener(mCallback4);
            this.layoutSelectAll.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int viewId) {
        // Ids other than 1 to 4 match no case and the click does nothing.
        switch(viewId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPrivacyFolderPresenter presenter1 = mPresenter;



                // Each case reads mPresenter once into a local, so a concurrent setPresenter
                // cannot swap it between the check and its use.
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {


                    // leave edit mode first, otherwise close the screen
                    VideoPrivacyFolderActivity activity = presenter1.activity;
                    // With edit mode on, the first back press only turns it off; a second press
                    // finishes the activity.
                    if (activity.getAdapter().editMode) {
                        activity.setEditMode(false);
                    } else {
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPrivacyFolderPresenter presenter1 = mPresenter;



                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {


                    // toggle select all
                    VideoPrivacyFolderActivity activity = presenter1.activity;
                    // If the checkbox is selected it is cleared together with selectedPaths.
                    // Otherwise the paths are cleared first and then refilled with the absolute
                    // path of every item, so no path appears twice. Example: three files in the
                    // list give three paths after the click.
                    if (activity.getMDatabind().ivCheckbox.isSelected()) {
                        activity.getMDatabind().ivCheckbox.setSelected(false);
                        activity.getAdapter().selectedPaths.clear();
                    } else {
                        activity.getMDatabind().ivCheckbox.setSelected(true);
                        activity.getAdapter().selectedPaths.clear();
                        ArrayList<String> selectedPaths = activity.getAdapter().selectedPaths;
                        ArrayList<app.core.Privacy> items = activity.getAdapter().list;
                        ArrayList<String> paths = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                        for (app.core.Privacy item : items) {
                            paths.add(item.file.getAbsolutePath());
                        }
                        selectedPaths.addAll(paths);
                    }
                    // Redraws the whole list so each row shows its new selection state.
                    activity.getAdapter().notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPrivacyFolderPresenter presenter1 = mPresenter;



                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {


                    // Deletion is left entirely to the presenter; this binding only routes the
                    // click.
                    presenter1.delete();
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPrivacyFolderPresenter presenter1 = mPresenter;



                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {


                    // ask for media permissions before adding videos
                    VideoPrivacyFolderActivity activity = presenter1.activity;
                    // Asks for both READ_MEDIA_VIDEO and READ_MEDIA_IMAGES in a single request
                    // tied to the activity.
                    PermissionRequest request = new PermissionRequest(activity);
                    request.permissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
                    // The request is told not to show the rationale, though one is still attached.
                    request.showRationale = Boolean.FALSE;
                    request.rationale = new RationaleMessage("\u6dfb\u52a0\u89c6\u9891\u9700\u8981\u8bbf\u95ee\u56fe\u5e93\uff0c\u9700\u8981\u7533\u8bf7\u591a\u5a92\u4f53\u89c6\u9891\u6743\u9650\uff0c\u8bf7\u5148\u5141\u8bb8\u3002",
                            1);
                    // The result goes to a PrivacyFolderPermissionCallback built for this
                    // activity.
                    request.request(new PrivacyFolderPermissionCallback(activity, 1));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
