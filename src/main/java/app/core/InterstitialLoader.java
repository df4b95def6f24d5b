package app.core;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * The loaded Kuaishou interstitial ad; TaskDispatcher case 26 drops it.
 */
public final class InterstitialLoader {
    public KsInterstitialAd ad;
}
