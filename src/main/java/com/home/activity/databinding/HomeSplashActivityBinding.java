/*
 * Abstract binding for home_splash_activity. The generated subclass hands in nine views: two
 * FrameLayouts, a LinearLayout, the custom LoadingProgressView, an ImageView and four TextViews.
 * They are kept as final fields. 0 observed fields are passed to the base, so nothing updates on
 * its own; callers set text, visibility and progress on these views directly.
 */
package com.home.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of home_splash_activity that callers read directly.
 */
public abstract class HomeSplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout splashBackground;

  @NonNull
  public final android.widget.FrameLayout adSplashContent;

  @NonNull
  public final android.widget.LinearLayout progressHint;

  @NonNull
  public final android.widget.TextView loadingText;

  /**
   * Typed as LoadingProgressView, so callers can set progress and max without a cast.
   */
  @NonNull
  public final com.gm.home.widget.LoadingProgressView progressBar;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final android.widget.ImageView ageWarnIcon;

  @NonNull
  public final android.widget.TextView ageWarnText;

  @NonNull
  public final android.widget.TextView App;

  public HomeSplashActivityBinding(Object _bindingComponent, View _root,
      android.widget.FrameLayout splashBackground,
      android.widget.FrameLayout adSplashContent,
      android.widget.LinearLayout progressHint,
      android.widget.TextView loadingText,
      com.gm.home.widget.LoadingProgressView progressBar,
      android.widget.TextView progressText,
      android.widget.ImageView ageWarnIcon,
      android.widget.TextView ageWarnText,
      android.widget.TextView App) {
    super(_bindingComponent, _root, 0);
    this.splashBackground = splashBackground;
    this.adSplashContent = adSplashContent;
    this.progressHint = progressHint;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.ageWarnIcon = ageWarnIcon;
    this.ageWarnText = ageWarnText;
    this.App = App;
  }
}
