/*
 * Models a closed int interval from first to last that is empty when first exceeds last; equality
 * and hashing treat all empty ranges as one value.
 */
package app.core;

/**
 * IntRange - Closed integer range [first, last] with contains support.
 */
public final class IntRange extends IntProgressionBase implements IntClosedRange {

    public static final EmptyHolder Companion = new EmptyHolder(null);
    public static final IntRange EMPTY;

    static {
        // 1..0 has first above last, so it serves as the shared empty range.
        EMPTY = new IntRange(1, 0, 1);
    }

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, e.g. 5..2 equals 1..0; otherwise
            // both bounds must match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntProgressionBase other = (IntRange) obj;
                if (first != other.first) return false;
                if (last != other.last) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return last;
    }

    @Override
    public final Comparable getStart() {
        return first;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, matching equals; 2..5 gives 2*31+5 = 67.
        return isEmpty() ? -1 : (first * 31) + last;
    }

    public final boolean includesValue(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
