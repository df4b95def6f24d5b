package app.core;

/**
 * Runs one of two calls on the drawable: action 0 selects the first, any other value the second.
 */
public final class LottieTask implements LazyTask {
    public final int action;
    public final com.airbnb.lottie.u11f3 animation;

    public LottieTask(com.airbnb.lottie.u11f3 drawable, int i) {
        this.action = i;
        this.animation = drawable;
    }

    @Override
    public final void run() {
        com.airbnb.lottie.u11f3 drawable = this.animation;
        switch (this.action) {
            case 0:
                drawable.߿();
                return;
            default:
                drawable.ࠅ();
                return;
        }
    }
}
