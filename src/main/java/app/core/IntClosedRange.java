package app.core;

/**
 * A range with both bounds included.
 */
public interface IntClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();

    boolean isEmpty();
}
