package app.core;

/**
 * Common type of the ad callbacks.
 */
public interface BaseAdCallback {
}
