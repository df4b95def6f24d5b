/*
 * Wires the video privacy folder screen's clickable views to its presenter. The constructor maps
 * 14 view slots, clears the binding tags, creates four ClickDispatcher callbacks and calls
 * invalidateAll. invalidateAll sets the listener bit, so the next executeBindings attaches the
 * callbacks. A click reaches onClick with its source id, and onClick reads the presenter at that
 * moment. Setting or replacing the presenter later therefore needs no rebinding, and clicks made
 * while no presenter is set do nothing.
 */
package com.garrilix.tool2.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectActivity;
import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.video.VideoPrivacyFolderActivity;
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.video.VideoPrivacyFolderPresenter;
import com.garrilix.tool2.base.module.privacy_player.ui.ToolPhotoSelectFragment;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import app.core.CollectionUtils;
import core.VideoItem;

public class Tool2ActivityVideoPrivacyFolderBindingImpl extends Tool2ActivityVideoPrivacyFolderBinding implements ClickHandler {

    /**
     * Maps the layout ids of views without a binding tag to slots 5 to 13 of the 14-slot array.
     * The tagged views fill slots 0 to 4, so the two ranges must not overlap.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.layoutTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvEdit, 8);
        sViewsWithIds.put(R.id.stateLayout, 9);
        sViewsWithIds.put(R.id.rlv, 10);
        sViewsWithIds.put(R.id.layoutBottom, 11);
        sViewsWithIds.put(R.id.ivCheckbox, 12);
        sViewsWithIds.put(R.id.tvCheckbox, 13);
    }

    /**
     * Bit 0x1 marks a presenter change and bit 0x2 marks the listeners. The initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RTextView mboundView3;
    // listeners
    public final ClickDispatcher mCallback22;
    public final ClickDispatcher mCallback21;
    public final ClickDispatcher mCallback23;
    public final ClickDispatcher mCallback20;

    public Tool2ActivityVideoPrivacyFolderBindingImpl(View view, DataBindingComponent component) {
        // 14 is the slot count, one more than the highest index used in sViewsWithIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }

    /**
     * Slot indices must agree with sViewsWithIds and the layout tags: 0 root, 1 ivBack, 2
     * layoutSelectAll (the select-all row), 3 the delete text, 4 ivAddVideo.
     */
    private Tool2ActivityVideoPrivacyFolderBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[10]
            , (StateLayout) bindings[9]
            , (RTextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.ivAddVideo.setTag(null);
        this.layoutSelectAll.setTag(null);
        this.ivBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (RTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        // The first argument is the source id handed back to onClick and must match its case
        // labels. For example, mCallback21 carries 4 (add) and is set on ivAddVideo.
        mCallback22 = new ClickDispatcher(3, 3, this);
        mCallback21 = new ClickDispatcher(4, 3, this);
        mCallback23 = new ClickDispatcher(1, 3, this);
        mCallback20 = new ClickDispatcher(2, 3, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending presenter bit is dropped;
                // executeBindings only acts on 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is recognised, and its value must be a VideoPrivacyFolderPresenter or
        // the cast throws ClassCastException. Any other id returns false.
        if (4 == variableId) {
            setPresenter((VideoPrivacyFolderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(VideoPrivacyFolderPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets only 0x1, which executeBindings never tests, so a new presenter does not
            // reattach listeners; onClick picks it up on the next click instead.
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
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits that are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after construction or invalidateAll. For example, flags of 0x1 alone from
        // setPresenter attach nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAddVideo.setOnClickListener(mCallback21);
            this.layoutSelectAll.setOnClickListener(mCallback20);
            this.ivBack.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback22);
        }
    }

    // source ids: 1 back, 2 select all / none, 3 delete, 4 add videos
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                // Read once into a local so the null check and the call use the same presenter.
                VideoPrivacyFolderPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.activity.finish();
                }
                break;
            }
            case 2: {
                VideoPrivacyFolderPresenter presenter = mPresenter;
                if (presenter != null) {
                    VideoPrivacyFolderActivity activity = presenter.activity;
                    // Branches on the selected state of the select-all image held by the
                    // activity's own binding. If it is already selected, every path is chosen, so
                    // this click clears the list.
                    if (activity.getMDatabind().ivSelectAll.isSelected()) {
                        activity.getMDatabind().ivSelectAll.setSelected(false);
                        activity.getAdapter().selectedPaths.clear();
                    } else {
                        activity.getMDatabind().ivSelectAll.setSelected(true);
                        // Cleared before refilling so paths picked one by one are not added twice.
                        // With 3 items, the list ends with exactly their 3 absolute paths.
                        activity.getAdapter().selectedPaths.clear();
                        ArrayList<String> selectedPaths = activity.getAdapter().selectedPaths;
                        ArrayList<app.core.Privacy> items = activity.getAdapter().list;
                        // The capacity from CollectionUtils.sizeOrDefault only presizes the
                        // buffer; the loop still visits every item.
                        ArrayList<String> paths = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                        for (app.core.Privacy item : items) {
                            paths.add(item.file.getAbsolutePath());
                        }
                        selectedPaths.addAll(paths);
                    }
                    // Redraws all rows so they reflect the changed selectedPaths.
                    activity.getAdapter().notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                VideoPrivacyFolderPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.delete();
                }
                break;
            }
            case 4: {
                VideoPrivacyFolderPresenter presenter = mPresenter;
                if (presenter != null) {
                    Bundle bundle = new Bundle();
                    // The flag goes in the bundle to the photo-selection fragment, and the result
                    // comes back through the activity's launcher rather than through this binding.
                    bundle.putBoolean("is_select_back", true);
                    VideoPrivacyFolderActivity activity = presenter.activity;
                    ToolLibPhotoSelectActivity.Companion.replaceFragmentByLauncher(new ToolPhotoSelectFragment(), activity, bundle, activity.launcher, 1);
                }
                break;
            }
            default:
                break;
        }
    }
}
