/*
 * Deferred Lottie action: code 0 calls playAnimation on the drawable, and any other code calls
 * resumeAnimation, which continues from the current frame.
 */
package app.core;

public final class LottieTask implements LazyTask {
    public final int action;
    public final com.airbnb.lottie.LottieDrawable animation;

    public LottieTask(com.airbnb.lottie.LottieDrawable drawable, int action) {
        this.action = action;
        this.animation = drawable;
    }

    @Override
    public final void run() {
        com.airbnb.lottie.LottieDrawable drawable = this.animation;
        switch (this.action) {
            case 0:
                drawable.playAnimation();
                return;
            default:
                drawable.resumeAnimation();
                return;
        }
    }
}
