/*
 * Holds a diagnostic state snapshot and builds it from a five-element long array, or falls back to
 * an all-zero empty state. fromArray checks the fields and zeroes the ones that do not apply to
 * the state. toJson turns the snapshot into flags for the caller.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiagnosticState {

    public final int state;
    public final long expireAt;
    public final long remainingSeconds;
    public final long stateVersion;
    public final boolean isDebug = false;

    public DiagnosticState(int state, long expireAt, long remainingSeconds, long stateVersion) {
        this.state = state;
        this.expireAt = expireAt;
        this.remainingSeconds = remainingSeconds;
        this.stateVersion = stateVersion;
    }

    /**
     * Layout is state, expireAt, remaining, version, protocol, and protocol must be 1. For
     * {1,500,30,7,1} the result is state 1 with 500, 30 and 7; {2,500,30,7,1} zeroes remaining;
     * {0,500,30,7,1} zeroes both times but keeps version 7; {1,0,30,7,1} gives empty.
     */
    public static DiagnosticState fromArray(long[] data) {
        if (data != null && data.length == 5) {
            long state = data[0];
            long expireAt = data[1];
            long remain = data[2];
            long version = data[3];
            long protocol = data[4];
            if (state >= 0L && state <= 2L && expireAt >= 0L && remain >= 0L && version >= 0L && protocol == 1L) {
                int intState = (int) state;
                if (intState == 1 && (expireAt == 0L || remain == 0L)) {
                    return empty();
                } else {
                    if (intState == 0) {
                        expireAt = 0L;
                        remain = 0L;
                    } else if (intState == 2) {
                        remain = 0L;
                    }

                    return new DiagnosticState(intState, expireAt, remain, version);
                }
            } else {
                return empty();
            }
        } else {
            return empty();
        }
    }

    public static DiagnosticState empty() {
        return new DiagnosticState(0, 0L, 0L, 0L);
    }

    /**
     * isDebug is always false, so logEnabled equals diagnosticEnabled, which is true only for
     * state 1. diagProtocolVersion is always written as 1.
     */
    public final JSONObject toJson() throws JSONException {
        boolean diagnosticEnabled = this.state == 1;
        return new JSONObject()
                .put("isDebug", this.isDebug)
                .put("diagnosticState", this.state)
                .put("diagnosticEnabled", diagnosticEnabled)
                .put("logEnabled", this.isDebug || diagnosticEnabled)
                .put("diagExpireAt", this.expireAt)
                .put("diagRemainingSeconds", this.remainingSeconds)
                .put("diagProtocolVersion", 1)
                .put("stateVersion", this.stateVersion);
    }
}
