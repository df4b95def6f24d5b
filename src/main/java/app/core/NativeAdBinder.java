package app.core;

/**
 * Binds the views of the native ad its holder keeps.
 */
public final class NativeAdBinder {
    public final NativeAdHolder holder;

    public NativeAdBinder(NativeAdHolder holder) {
        this.holder = holder;
    }
}
