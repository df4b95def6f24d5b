package app.core;

/**
 * Runs once LayoutSizeAdjuster has applied the new sizes.
 */
public interface ResizeCallback extends Runnable {
}
