package app.core;

import com.kwad.sdk.api.KsAppDownloadListener;

/**
 * Listener of one Kuaishou native ad; it knows the wrapper the ad belongs to.
 */
public final class DownloadListenerImpl implements KsAppDownloadListener {
    public final NativeAdWrapper wrapper;

    public DownloadListenerImpl(NativeAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
