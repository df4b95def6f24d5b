package app.core;

/**
 * Turns the album arrow: up when the album list opens, down when it closes.
 */
public interface ArrowAnimationListener {
    void animateArrow(boolean open);
}
