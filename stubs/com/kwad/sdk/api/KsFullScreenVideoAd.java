// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.api;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public interface FullScreenVideoAdInteractionListener {
    }
}
