package app.core;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * The loaded Kuaishou reward video ad; TaskDispatcher's default case drops it.
 */
public final class RewardLoader {
    public KsRewardVideoAd ad;
}
