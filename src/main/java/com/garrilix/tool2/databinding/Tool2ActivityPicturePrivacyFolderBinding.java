/*
 * Declares the view fields and presenter of the picture privacy folder screen, plus static
 * factories that inflate or bind its layout with the default binding component. A concrete
 * subclass fills the fields from the inflated layout and implements setPresenter. The view fields
 * are assigned once in the constructor and never change.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture.PicturePrivacyFolderPresenter;
import com.ruffian.library.widget.RTextView;

public abstract class Tool2ActivityPicturePrivacyFolderBinding extends ViewDataBinding {
	public final ImageView ivAdd;
	public final LinearLayout layoutSelectAll;
	public final ImageView ivBack;
	public final ImageView ivSelectAll;
	public final ConstraintLayout layoutBottom;
	public final RecyclerView rlv;
	public final StateLayout stateLayout;
	public final RTextView tvEdit;
	public final TextView tvTitle;
	/**
	 * Null until setPresenter runs; the subclass reads it when a click arrives rather than at bind
	 * time.
	 */
	public PicturePrivacyFolderPresenter presenter;

	public Tool2ActivityPicturePrivacyFolderBinding(Object bindingComponent, View view, ImageView ivAdd, LinearLayout layoutSelectAll, ImageView ivBack, ImageView ivSelectAll, ConstraintLayout layoutBottom, RecyclerView rlv, StateLayout stateLayout, RTextView tvEdit, TextView tvTitle) {
		// The 0 is the count of observable local fields, so this binding watches nothing for
		// changes.
		super(bindingComponent, view, 0);
		this.ivAdd = ivAdd;
		this.layoutSelectAll = layoutSelectAll;
		this.ivBack = ivBack;
		this.ivSelectAll = ivSelectAll;
		this.layoutBottom = layoutBottom;
		this.rlv = rlv;
		this.stateLayout = stateLayout;
		this.tvEdit = tvEdit;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static Tool2ActivityPicturePrivacyFolderBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		// Inflates with no parent and without attaching, so the caller adds the root view itself.
		return (Tool2ActivityPicturePrivacyFolderBinding)inflateInternal(inflater, R.layout.tool2_activity_picture_privacy_folder, null, false, defaultComponent);
	}

	public static Tool2ActivityPicturePrivacyFolderBinding bind(@NonNull View view) {
		// Wraps a view already inflated from this layout instead of inflating a new one.
		return (Tool2ActivityPicturePrivacyFolderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_picture_privacy_folder);
	}

	@NonNull
	public static Tool2ActivityPicturePrivacyFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		// Passing a parent lets its layout params apply; attachToRoot decides whether the root is
		// added to it.
		return (Tool2ActivityPicturePrivacyFolderBinding)inflateInternal(inflater, R.layout.tool2_activity_picture_privacy_folder, viewGroup, attachToRoot, defaultComponent);
	}

	public abstract void setPresenter(PicturePrivacyFolderPresenter presenter);
}
