/*
 * Gives AnimationListener empty onStart and onFinish for subclasses to override.
 */
package app.core;

public abstract class SimpleAnimationListener implements AnimationListener {
    public void onStart() {
    }

    public void onFinish() {
    }
}
