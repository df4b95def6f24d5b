/*
 * Exposes the views of tool2_activity_video_privacy_folder2 that screen code and click handling
 * use, plus a presenter variable. The constructor stores each view once. The subclass that
 * inflateInternal returns implements setPresenter, since this class is abstract. The static
 * inflate overloads and bind choose this layout and the default binding component.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderPresenter;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class Tool2ActivityVideoPrivacyFolder2Binding extends ViewDataBinding {
  /**
   * Clicking it starts the media permission request handled in the binding's onClick.
   */
  @NonNull
  public final RLinearLayout layoutAddVideo;

  /**
   * Clicking it toggles selection of every item in the adapter.
   */
  @NonNull
  public final LinearLayout layoutSelectAll;

  /**
   * Clicking it leaves edit mode if active, otherwise closes the screen.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Its selected state is what the select-all handler reads as "everything is selected".
   */
  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Filled from the view with id rlv, mapped to slot 11.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Stored for screen code; this binding attaches no listener to it.
   */
  @NonNull
  public final RTextView tvEdit;

  /**
   * Read at click time by each handler; while it is null every click is ignored.
   */
  public VideoPrivacyFolderPresenter mPresenter;

  public Tool2ActivityVideoPrivacyFolder2Binding(Object _bindingComponent, View _root,
      RLinearLayout layoutAddVideo, LinearLayout layoutSelectAll, ImageView ivBack,
      ImageView ivCheckbox, ConstraintLayout layoutBottom, RecyclerView recyclerView,
      StateLayout stateLayout, RTextView tvEdit) {
    // No observable local fields, so only setPresenter and invalidateAll trigger rebinds.
    super(_bindingComponent, _root, 0);
    this.layoutAddVideo = layoutAddVideo;
    this.layoutSelectAll = layoutSelectAll;
    this.ivBack = ivBack;
    this.ivCheckbox = ivCheckbox;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvEdit = tvEdit;
  }

  /**
   * The implementation stores the value, raises a dirty flag and notifies property id 4.
   */
  public abstract void setPresenter(@Nullable VideoPrivacyFolderPresenter presenter);

  @NonNull
  public static Tool2ActivityVideoPrivacyFolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<Tool2ActivityVideoPrivacyFolder2Binding>inflateInternal(inflater, R.layout.tool2_activity_video_privacy_folder2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Tool2ActivityVideoPrivacyFolder2Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<Tool2ActivityVideoPrivacyFolder2Binding>inflateInternal(inflater, R.layout.tool2_activity_video_privacy_folder2, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static Tool2ActivityVideoPrivacyFolder2Binding bind(@NonNull View view) {
    // The view passed in must come from this layout for the cast to succeed.
    return (Tool2ActivityVideoPrivacyFolder2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_video_privacy_folder2);
  }
}
