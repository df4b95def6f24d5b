// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    }

    public interface RewardAdInteractionListener {
    }
}
