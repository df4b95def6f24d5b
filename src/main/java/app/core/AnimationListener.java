package app.core;

/**
 * Told when an animation starts and when it finishes.
 */
public interface AnimationListener {
    void onStart();

    void onFinish();
}
