package app.core;

/**
 * Integers from first towards last in steps of step; the bounds are kept as given.
 */
public abstract class IntProgressionBase {
    public final int first;
    public final int last;
    public final int step;

    public IntProgressionBase(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
