package app.core;

/**
 * A runnable handed to View.post: runs target. kind says who posted it (1: LayoutSizeAdjuster).
 */
public final class PostRunnable implements Runnable {
    public final Runnable target;
    public final int kind;

    public PostRunnable(Runnable target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.run();
    }
}
