/*
 * Holds one typed field per view of the test-ad layout. Each view field is final and set once by
 * the constructor; only proxy can change afterwards.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.TestAdProxy;

/**
 * Binds fragment_test_ad: the ten ad buttons, the container feed ads show in, and the proxy the
 * taps go through.
 */
public abstract class FragmentTestAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button biddingKpButton;

  @NonNull
  public final Button biddingRewardButton;

  @NonNull
  public final Button cqpButton;

  @NonNull
  public final Button dialogFeedButton;

  @NonNull
  public final Button feedButton;

  @NonNull
  public final Button fiveSecButton;

  @NonNull
  public final Button rewardButton;

  @NonNull
  public final Button splashButton;

  @NonNull
  public final Button testToolsButton;

  @NonNull
  public final Button toolsButton;

  /**
   * Left null until it is set; because it is nullable, a tap handler that uses it has to check it
   * first.
   */
  @Nullable
  public TestAdProxy proxy;

  protected FragmentTestAdBinding(Object _bindingComponent, View _root, FrameLayout adContainer,
      Button biddingKpButton, Button biddingRewardButton, Button cqpButton, Button dialogFeedButton,
      Button feedButton, Button fiveSecButton, Button rewardButton, Button splashButton,
      Button testToolsButton, Button toolsButton) {
    // 0 local fields: this binding observes no LiveData or observable fields.
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.biddingKpButton = biddingKpButton;
    this.biddingRewardButton = biddingRewardButton;
    this.cqpButton = cqpButton;
    this.dialogFeedButton = dialogFeedButton;
    this.feedButton = feedButton;
    this.fiveSecButton = fiveSecButton;
    this.rewardButton = rewardButton;
    this.splashButton = splashButton;
    this.testToolsButton = testToolsButton;
    this.toolsButton = toolsButton;
  }

  /**
   * Abstract: the implementing class decides how storing the proxy affects the views.
   */
  public abstract void setProxy(@Nullable TestAdProxy proxy);
}
