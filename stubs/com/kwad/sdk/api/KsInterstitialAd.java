// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.api;

public class KsInterstitialAd {
    public void setAdInteractionListener(AdInteractionListener listener) {
    }

    public interface AdInteractionListener {
    }
}
