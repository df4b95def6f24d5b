/*
 * Gives typed access to the VideoView in the tool2_activity_video_preview layout. The static
 * inflate overloads and bind supply that layout id and the default component to ViewDataBinding,
 * which creates the binding and passes the player into the constructor.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class Tool2ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoPlayer;

  public Tool2ActivityVideoPreviewBinding(Object _bindingComponent, View _root,
      VideoView videoPlayer) {
    // Zero observable local fields, so nothing in this layout triggers rebinding through field
    // changes.
    super(_bindingComponent, _root, 0);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static Tool2ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters, and the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<Tool2ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.tool2_activity_video_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Tool2ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a window or
    // container.
    return ViewDataBinding.<Tool2ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.tool2_activity_video_preview, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static Tool2ActivityVideoPreviewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (Tool2ActivityVideoPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_video_preview);
  }
}
