/*
 * Forwards ad events to an AdActivity: click and timer-finished callbacks from two listener
 * interfaces each call the matching static AdActivity method with the held activity.
 */
package app.core;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.j;
import com.sigmob.sdk.base.utils.o_2;

public final class AdActivityCallbacks implements j.a_2, o_2.a_2 {
   public final AdActivity activity;

   public AdActivityCallbacks(AdActivity adActivity) {
      this.activity = adActivity;
   }

   @Override
   public final void onAdClicked() {
      AdActivity.onAdClicked(this.activity);
   }

   @Override
   public final void onTimerFinished() {
      AdActivity.onTimerFinished(this.activity);
   }
}
