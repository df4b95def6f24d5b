/*
 * Gives typed access to the one VideoView in the tool2_activity_video_preview2 layout. The static
 * inflate and bind methods pass that layout id and the default binding component to
 * ViewDataBinding, which builds the binding and hands the player view to the constructor.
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

public abstract class Tool2ActivityVideoPreview2Binding extends ViewDataBinding {
  @NonNull
  public final VideoView videoPlayer;

  public Tool2ActivityVideoPreview2Binding(Object _bindingComponent, View _root,
      VideoView videoPlayer) {
    // The 0 is the number of observable local fields, so this binding watches nothing for changes.
    super(_bindingComponent, _root, 0);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static Tool2ActivityVideoPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<Tool2ActivityVideoPreview2Binding>inflateInternal(inflater, R.layout.tool2_activity_video_preview2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Tool2ActivityVideoPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<Tool2ActivityVideoPreview2Binding>inflateInternal(inflater, R.layout.tool2_activity_video_preview2, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static Tool2ActivityVideoPreview2Binding bind(@NonNull View view) {
    // Works on a view that is already inflated; the view must come from this same layout for the
    // cast to hold.
    return (Tool2ActivityVideoPreview2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_video_preview2);
  }
}
