/*
 * Subclasses for this layout fill the view fields once, in the constructor, and the private
 * picture folder screen passes its presenter in afterwards through setPresenter; that presenter's
 * delete copies the checked paths, does nothing when none are checked, and otherwise asks for
 * confirmation first.
 */
package com.garrilix.tool2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderPresenter;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract binding for layout tool2_activity_picture_privacy_folder2. It holds the views that have
 * ids and the presenter used by the click handlers.
 */
public abstract class Tool2ActivityPicturePrivacyFolder2Binding extends ViewDataBinding {
	public final RLinearLayout ivAdd;
	public final LinearLayout layoutSelectAll;
	public final ImageView ivBack;
	public final ImageView ivSelectAll;
	public final ConstraintLayout layoutBottom;
	public final RecyclerView rlv;
	public final StateLayout stateLayout;
	public final RTextView tvEdit;
	/**
	 * Unlike the view fields this one is not final, and it stays null until setPresenter is
	 * called.
	 */
	public PicturePrivacyFolderPresenter presenter;

	/**
	 * Each view argument is stored exactly as given, with no null checks.
	 */
	public Tool2ActivityPicturePrivacyFolder2Binding(Object bindingComponent, View view, RLinearLayout ivAdd, LinearLayout layoutSelectAll, ImageView ivBack, ImageView ivSelectAll, ConstraintLayout layoutBottom, RecyclerView rlv, StateLayout stateLayout, RTextView tvEdit) {
		// 0 means this binding observes no fields.
		super(bindingComponent, view, 0);
		this.ivAdd = ivAdd;
		this.layoutSelectAll = layoutSelectAll;
		this.ivBack = ivBack;
		this.ivSelectAll = ivSelectAll;
		this.layoutBottom = layoutBottom;
		this.rlv = rlv;
		this.stateLayout = stateLayout;
		this.tvEdit = tvEdit;
	}

	/**
	 * Must be called before anything uses the presenter, since construction leaves it unset.
	 */
	public abstract void setPresenter(PicturePrivacyFolderPresenter presenter);
}
