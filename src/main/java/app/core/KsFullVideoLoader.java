package app.core;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * The loaded Kuaishou full-screen video ad of the GroMore adapter; TaskDispatcher case 24 drops it.
 */
public final class KsFullVideoLoader {
    public KsFullScreenVideoAd ad;
}
