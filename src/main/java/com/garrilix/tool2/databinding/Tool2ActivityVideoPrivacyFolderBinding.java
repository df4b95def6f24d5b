/*
 * Holds typed references to nine views of tool2_activity_video_privacy_folder and a presenter
 * slot, all filled once by the constructor and then read by screen code. The static inflate
 * overloads and bind pass this layout id and the default component to ViewDataBinding. Because
 * this class is abstract, that call returns a concrete subclass, and the subclass implements
 * setPresenter.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.video.VideoPrivacyFolderPresenter;
import com.ruffian.library.widget.RTextView;

/**
 * Views of the first private video folder screen. Its VideoPrivacyFolderPresenter comes from the
 * privacy_player package and is a different class from the one the second folder screen uses.
 */
public abstract class Tool2ActivityVideoPrivacyFolderBinding extends ViewDataBinding {
  /**
   * Back button of this screen, kept as a field for the screen's own handling.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Container holding the select-all control, distinct from the ivSelectAll icon.
   */
  @NonNull
  public final LinearLayout layoutSelectAll;

  /**
   * A plain ImageView here, whereas the folder2 screen uses an RLinearLayout for adding videos, so
   * code moved between screens cannot share the field type.
   */
  @NonNull
  public final ImageView ivAddVideo;

  /**
   * Select-all icon; it plays the role that ivCheckbox plays on the folder2 screen.
   */
  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Bottom action bar of the screen.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * List of folder items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * StateLayout wrapping the content, available for switching its displayed state.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Edit toggle text.
   */
  @NonNull
  public final RTextView tvEdit;

  /**
   * The title is exposed here, while the folder2 binding only maps its title id to a slot and
   * keeps no field for it.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setPresenter runs; because it is a public field, it can also be assigned
   * directly.
   */
  public VideoPrivacyFolderPresenter mPresenter;

  public Tool2ActivityVideoPrivacyFolderBinding(Object _bindingComponent, View _root,
      ImageView ivBack, LinearLayout layoutSelectAll, ImageView ivAddVideo, ImageView ivSelectAll,
      ConstraintLayout layoutBottom, RecyclerView recyclerView, StateLayout stateLayout,
      RTextView tvEdit, TextView tvTitle) {
    // The 0 means this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.layoutSelectAll = layoutSelectAll;
    this.ivAddVideo = ivAddVideo;
    this.ivSelectAll = ivSelectAll;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: the subclass decides how storing the presenter affects rebinding.
   */
  public abstract void setPresenter(@Nullable VideoPrivacyFolderPresenter presenter);

  @NonNull
  public static Tool2ActivityVideoPrivacyFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<Tool2ActivityVideoPrivacyFolderBinding>inflateInternal(inflater, R.layout.tool2_activity_video_privacy_folder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Tool2ActivityVideoPrivacyFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<Tool2ActivityVideoPrivacyFolderBinding>inflateInternal(inflater, R.layout.tool2_activity_video_privacy_folder, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static Tool2ActivityVideoPrivacyFolderBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the cast to hold.
    return (Tool2ActivityVideoPrivacyFolderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_video_privacy_folder);
  }
}
