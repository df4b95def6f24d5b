package app.core;

/**
 * Listener of one Kuaishou native ad; it knows the wrapper the ad belongs to.
 */
public final class AdListenerImpl {
    public final NativeAdWrapper wrapper;

    public AdListenerImpl(NativeAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
