/*
 * Binds the first picture privacy folder screen. The constructor maps the layout's views into the
 * base class fields and creates one click dispatcher each for back, select all, delete and add,
 * and the first binding pass attaches them. Each click goes through onClick to the presenter or
 * its activity. A dirty-flag word guarded by synchronized(this) tracks changes: invalidateAll and
 * setPresenter set bits and request a rebind, and executeBindings reads and clears them. The
 * presenter is looked up only when a click arrives, so clicks before it is set do nothing.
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
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture.PicturePrivacyFolderActivity;
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture.PicturePrivacyFolderPresenter;
import com.garrilix.tool2.base.module.privacy_player.ui.ToolPhotoSelectFragment;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.util.ArrayList;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import app.core.CollectionUtils;

public class Tool2ActivityPicturePrivacyFolderBindingImpl extends Tool2ActivityPicturePrivacyFolderBinding implements ClickHandler {
	public final ClickDispatcher deleteListener;
	public final ClickDispatcher addListener;
	public final ClickDispatcher backListener;
	public final ClickDispatcher selectAllListener;
	/**
	 * Maps view ids to slots 5 to 13; slots 0 to 4 hold the root and the four clickable views read
	 * by the constructor.
	 */
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.statusBar, 5);
		viewIdMap.put(R.id.layoutTitle, 6);
		viewIdMap.put(R.id.tvTitle, 7);
		viewIdMap.put(R.id.tvEdit, 8);
		viewIdMap.put(R.id.stateLayout, 9);
		viewIdMap.put(R.id.rlv, 10);
		viewIdMap.put(R.id.layoutBottom, 11);
		viewIdMap.put(R.id.ivCheckbox, 12);
		viewIdMap.put(R.id.tvCheckbox, 13);
	}

	public final RTextView tvDelete;
	/**
	 * Bit 0x1 records a presenter change and bit 0x2 requests the listeners; -1 marks everything
	 * dirty until the constructor's invalidateAll.
	 */
	public long dirtyFlags = -1L;
	public Tool2ActivityPicturePrivacyFolderBindingImpl(View view, DataBindingComponent bindingComponent) {
		// 14 slots: the root, four clickable views and nine id-mapped views.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIdMap));
	}

	private Tool2ActivityPicturePrivacyFolderBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		// Slot numbers must match viewIdMap: slot 7 is tvTitle, and slot 12 is the view with id
		// ivCheckbox, passed as the select-all image.
		super(bindingComponent, view, (ImageView) bindings[4], (LinearLayout) bindings[2], (ImageView) bindings[1], (ImageView) bindings[12], (ConstraintLayout) bindings[11], (RecyclerView) bindings[10], (StateLayout) bindings[9], (RTextView) bindings[8], (TextView) bindings[7]);
		ivAdd.setTag(null);
		layoutSelectAll.setTag(null);
		ivBack.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		// The delete view has no field in the base class, so this class holds it.
		tvDelete = (RTextView) bindings[3];
		tvDelete.setTag(null);
		setRootTag(view);
		// Click ids: 3 delete, 4 add, 1 back, 2 select all. They must match the cases in
		// onClick.
		this.deleteListener = new ClickDispatcher(3, 3, this);
		this.addListener = new ClickDispatcher(4, 3, this);
		this.backListener = new ClickDispatcher(1, 3, this);
		this.selectAllListener = new ClickDispatcher(2, 3, this);
		// Scheduled after the dispatchers exist, because the pass it triggers attaches them.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning 2 replaces any pending presenter bit, which executeBindings ignores
			// anyway.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 4 is the presenter's variable id; other ids return false and change nothing.
		if (4 == variableId) {
			setPresenter((PicturePrivacyFolderPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setPresenter(PicturePrivacyFolderPresenter presenter) {
		this.presenter = presenter;
		synchronized(this) {
			// This bit drives no view update; the rebind only clears it, since onClick reads the
			// presenter itself.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields exist, so no field change triggers a rebind.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking the flags out under the lock means bits set during the update start a new
			// pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: right after construction the flags are 2 and the listeners are attached; after
		// setPresenter they are 1, and 1 & 2 is 0, so nothing is attached again.
		if ((dirtyFlags & 0x2L) != 0) {
			ivAdd.setOnClickListener(addListener);
			layoutSelectAll.setOnClickListener(selectAllListener);
			ivBack.setOnClickListener(backListener);
			tvDelete.setOnClickListener(deleteListener);
		}
	}

	// Click ids: 1 back, 2 select all, 3 delete, 4 add
	@Override
	public final void onClick(int sourceId) {
		switch(sourceId) {
			case 1:
				PicturePrivacyFolderPresenter presenter = this.presenter;
				if (presenter != null) {
					// Back closes the screen directly.
					presenter.activity.finish();
				}
				break;
			case 2:
				PicturePrivacyFolderPresenter presenter1 = this.presenter;
				if (presenter1 != null) {
					PicturePrivacyFolderActivity activity1 = presenter1.activity;
					// The select-all image's selected state is the toggle: if it is set, the click
					// unselects every item.
					if (activity1.getMDatabind().ivSelectAll.isSelected()) {
						activity1.getMDatabind().ivSelectAll.setSelected(false);
						activity1.getAdapter().selectedPaths.clear();
					}
					else {
						activity1.getMDatabind().ivSelectAll.setSelected(true);
						// Clearing before refilling keeps each path once; with five items the list
						// ends with five absolute paths.
						activity1.getAdapter().selectedPaths.clear();
						ArrayList<String> selectedPaths = activity1.getAdapter().selectedPaths;
						ArrayList<app.core.Privacy> items = activity1.getAdapter().list;
						ArrayList<String> paths = new ArrayList<String>(CollectionUtils.sizeOf(items));
						for (app.core.Privacy item : items) {
							paths.add(item.file.getAbsolutePath());
						}
						selectedPaths.addAll(paths);
					}
					// Rebinds all rows so their check state follows selectedPaths.
					activity1.getAdapter().notifyDataSetChanged();
				}
				break;
			case 3:
				PicturePrivacyFolderPresenter presenter2 = this.presenter;
				if (presenter2 != null) {
					presenter2.delete();
				}
				break;
			case 4:
				PicturePrivacyFolderPresenter presenter3 = this.presenter;
				if (presenter3 != null) {
					PicturePrivacyFolderActivity activity2 = presenter3.activity;
					Bundle bundle = new Bundle();
					// The flag travels in the bundle to the photo-select fragment, and the outcome
					// comes back through the activity's photoSelectLauncher.
					bundle.putBoolean("is_select_back", true);
					ToolLibPhotoSelectActivity.Companion.replaceFragmentByLauncher(new ToolPhotoSelectFragment(), activity2, bundle, activity2.photoSelectLauncher, 0);
				}
				break;
		}
	}
}
