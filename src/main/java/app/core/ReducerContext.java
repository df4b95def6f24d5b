package app.core;

import kotlin.comparisons.ComparisonsKt;

public final class ReducerContext {
    /**
     * Compares two Comparable values; a null sorts first.
     */
    public static int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) a, (Comparable) b);
    }
}
