package app.core;

/**
 * AdCallback2 - Marker interface extending BaseAdCallback.
 */
public interface AdCallback2 extends BaseAdCallback {
}
