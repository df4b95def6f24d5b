/*
 * Creates a token stamped with a sequence number taken from a counter shared by all tokens and a
 * start time clamped to zero or more; lastTimestamp starts at Long.MIN_VALUE.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class Token {
    public final int sequence;
    public final AtomicLong lastTimestamp = new AtomicLong(Long.MIN_VALUE);
    public final long startTime;

    static {
        // Runs once, when the Token class is first initialized, before any constructor call.
        new TokenDefaults(null);
    }

    public Token(long now) {
        AtomicInteger atomicInteger = RewardKeyCodec.sequenceCounter;
        // Increment the shared counter, wrapping back to 1 outside [0, 99999999)
        while (true) {
            int current = atomicInteger.get();
            int next = 1;
            // For example 5 becomes 6 and 99999998 becomes 99999999, while 99999999 or any
            // negative value becomes 1.
            if (current >= 0 && current < 99999999) {
                next = current + 1;
            }
            // When another thread changes the counter between get and compareAndSet, the loop
            // rereads it, so each increment is claimed by exactly one constructor call.
            if (atomicInteger.compareAndSet(current, next)) {
                this.sequence = next;
                // A negative now is stored as 0.
                this.startTime = MathUtils.coerceAtLeast(now, 0L);
                return;
            }
        }
    }
}
