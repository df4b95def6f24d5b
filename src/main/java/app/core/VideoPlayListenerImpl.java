package app.core;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Listener of one Kuaishou native ad; it knows the wrapper the ad belongs to.
 */
public final class VideoPlayListenerImpl implements KsNativeAd.VideoPlayListener {
    public final NativeAdWrapper wrapper;

    public VideoPlayListenerImpl(NativeAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
