/*
 * Binds the second picture privacy folder screen. The constructor maps the layout's views into
 * fields and creates four click dispatchers, and the first binding pass attaches them. Each click
 * then becomes a presenter or activity action. One dirty-flag word, guarded by synchronized(this),
 * records what changed: invalidateAll and setPresenter set bits and request a rebind, and
 * executeBindings consumes them. The presenter is read only when a click arrives, so it may be set
 * after the listeners are attached, and clicks before that do nothing.
 */
package com.garrilix.tool2.databinding;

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
import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity;
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderPresenter;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.util.ArrayList;

import app.core.ClickDispatcher;
import app.core.ClickHandler;
import app.core.CollectionUtils;
import app.core.PrivacyFolderPermissionCallback;
import app.core.PermissionRequest;
import app.core.RationaleMessage;

/**
 * Data binding for the picture privacy folder screen. Its four clickable views (back, select all,
 * delete, add) send clicks through one onClick switch keyed by the ids in the ClickDispatcher
 * constructors.
 */
public class Tool2ActivityPicturePrivacyFolder2BindingImpl extends Tool2ActivityPicturePrivacyFolder2Binding implements ClickHandler {
	public final ClickDispatcher deleteListener;
	public final ClickDispatcher addListener;
	public final ClickDispatcher backListener;
	public final ClickDispatcher selectAllListener;
	/**
	 * Maps view ids to slots 5 to 14 of the bindings array; slots 0 to 4 hold the root and the
	 * four clickable views that the constructor untags.
	 */
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.statusBar, 5);
		viewIdMap.put(R.id.layoutTitle, 6);
		viewIdMap.put(R.id.tvTitle, 7);
		viewIdMap.put(R.id.tvEdit, 8);
		viewIdMap.put(R.id.layoutTip, 9);
		viewIdMap.put(R.id.stateLayout, 10);
		viewIdMap.put(R.id.rlv, 11);
		viewIdMap.put(R.id.layoutBottom, 12);
		viewIdMap.put(R.id.ivCheckbox, 13);
		viewIdMap.put(R.id.tvCheckbox, 14);
	}

	public final RTextView tvDelete;
	/**
	 * Bit 0x1 marks a new presenter and bit 0x2 asks for the click listeners to be attached;
	 * starting at -1 sets every bit until the constructor's invalidateAll.
	 */
	public long dirtyFlags = -1L;
	public Tool2ActivityPicturePrivacyFolder2BindingImpl(View view, DataBindingComponent bindingComponent) {
		// 15 is the slot count: the root at 0, four clickable views at 1 to 4 and the ten
		// id-mapped views at 5 to 14.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
	}

	private Tool2ActivityPicturePrivacyFolder2BindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		// The superclass fields come from fixed slots, so a change to viewIdMap means rechecking
		// these indexes; slot 13 is the view with id ivCheckbox and slot 8 the one with id tvEdit.
		super(bindingComponent, view, (RLinearLayout) bindings[4], (LinearLayout) bindings[2], (ImageView) bindings[1], (ImageView) bindings[13], (ConstraintLayout) bindings[12], (RecyclerView) bindings[11], (StateLayout) bindings[10], (RTextView) bindings[8]);
		// Clears the binding tags once mapBindings has found these views.
		ivAdd.setTag(null);
		layoutSelectAll.setTag(null);
		ivBack.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		tvDelete = (RTextView) bindings[3];
		tvDelete.setTag(null);
		setRootTag(view);
		// The first argument is the click id that onClick switches on: 1 back, 2 select all, 3
		// delete, 4 add.
		this.deleteListener = new ClickDispatcher(3, 3, this);
		this.addListener = new ClickDispatcher(4, 3, this);
		this.backListener = new ClickDispatcher(1, 3, this);
		this.selectAllListener = new ClickDispatcher(2, 3, this);
		// Must run after the dispatchers exist, because the pass it schedules attaches them.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending presenter bit goes away; executeBindings acts
			// only on bit 0x2 anyway.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the starting -1, counts as pending.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 4 is the presenter's variable id; any other id returns false and changes nothing.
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
			// Bit 0x1 drives no view update in executeBindings, because onClick reads the
			// presenter itself, so the rebind only clears the flag.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change ever needs a rebind.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copies and clears under the lock, so a bit set during the update schedules another
			// pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: after the constructor the flags are 2, and 2 & 2 attaches the listeners; a
		// later setPresenter leaves 1, and 1 & 2 is 0, so the listeners are not set again.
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
				// Each case copies the field to a local and skips the action while no presenter is
				// set.
				PicturePrivacyFolderPresenter presenter = this.presenter;
				if (presenter != null) {
					PicturePrivacyFolderActivity activity = presenter.activity;
					// In edit mode back only leaves edit mode; otherwise it closes the screen.
					if (activity.getAdapter().editMode) {
						activity.setEditMode(false);
					}
					else {
						activity.finish();
					}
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
						// Cleared before refilling so paths picked one by one earlier are not
						// added twice; with three items the list ends with exactly three absolute
						// paths.
						activity1.getAdapter().selectedPaths.clear();
						ArrayList<String> selectedPaths = activity1.getAdapter().selectedPaths;
						ArrayList<app.core.Privacy> items = activity1.getAdapter().list;
						ArrayList<String> paths = new ArrayList<String>(CollectionUtils.sizeOf(items));
						for (app.core.Privacy item : items) {
							paths.add(item.file.getAbsolutePath());
						}
						selectedPaths.addAll(paths);
					}
					// Redraws every row so the check marks follow the new selectedPaths.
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
					PermissionRequest request = new PermissionRequest(activity2);
					// Both media read permissions are asked for in one request, and the callback
					// built below receives the result.
					request.permissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
					// The rationale dialog is skipped, so the system prompt comes straight away.
					request.showRationale = Boolean.FALSE;
					request.rationale = new RationaleMessage("添加视频需要访问图库，需要申请多媒体视频权限，请先允许。", 1);
					request.request(new PrivacyFolderPermissionCallback(activity2, 0));
				}
				break;
		}
	}
}
