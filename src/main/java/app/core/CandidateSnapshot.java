/*
 * Immutable holder for one candidate's value, kind, readiness, version and optional score;
 * toString reports only the kind, readiness and whether a score is present, never the value,
 * version or score itself.
 */
package app.core;

import com.garrilix.wrapper.ad.bidding.rri.Mode4CandidateKind;

import java.math.BigDecimal;

import kotlin.text.Regex;

public final class CandidateSnapshot {
    public final boolean ready;

    public final Object value;
    public final long version;
    public final Mode4CandidateKind kind;
    public final BigDecimal score;

    public CandidateSnapshot(
        Object value,
        Mode4CandidateKind kind,
        boolean ready,
        long version,
        BigDecimal score
    ) {
        this.value = value;
        this.kind = kind;
        this.ready = ready;
        this.version = version;
        this.score = score;
    }

    @Override
    public final String toString() {
        boolean comparable;
        StringBuilder sb = new StringBuilder();
        sb.append("CandidateSnapshot(kind=").append(kind).append(", ready=").append(ready).append(", comparable=");
        // A snapshot counts as comparable exactly when it carries a score, so a null score prints
        // comparable=false.
        if (score != null) {
            comparable = true;
        } else {
            comparable = false;
        }
        sb.append(comparable).append(")");
        return sb.toString();
    }

    public static final CandidateCompanion Companion = new CandidateCompanion(null);
    /**
     * Matches unsigned decimal numbers such as 42 or 3.14; a dot must be followed by at least one
     * digit.
     */
    public static final Regex NUMBER_PATTERN = new Regex("[0-9]+(?:\\.[0-9]+)?");
}
