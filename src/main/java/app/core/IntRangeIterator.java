/*
 * Yields ints from a start by a signed step until it has returned the end value, using a flag to
 * mark exhaustion.
 */
package app.core;

import java.util.NoSuchElementException;

/**
 * IntRangeIterator - Iterator over integer range with custom step.
 */
public final class IntRangeIterator extends kotlin.collections.IntIterator {
    public final int step;
    public int next;
    public boolean hasNextFlag;
    public final int end;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        if (step > 0) {
            hasNextFlag = start <= end;
        } else {
            hasNextFlag = start >= end;
        }
        // An empty sequence parks next at end, so the first nextInt finds end with the flag clear
        // and throws.
        this.next = hasNextFlag ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public final int nextInt() {
        int current = next;
        // Reaching end clears the flag so end is returned only once; e.g. start 1, end 5, step 2
        // yields 1, 3, 5.
        if (current == end) {
            if (!hasNextFlag) {
                throw new NoSuchElementException();
            }
            hasNextFlag = false;
        } else {
            next += step;
        }
        return current;
    }
}
