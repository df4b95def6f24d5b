package app.core;

/**
 * A call on the drawable that waits until its composition is set.
 */
public interface LazyTask {
    void run();
}
