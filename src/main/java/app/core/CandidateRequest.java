/*
 * Immutable pair of a Mode4CandidateKind and a payload string, sharing one static Companion;
 * toString reports only the kind and leaves the payload out.
 */
package app.core;

import com.garrilix.wrapper.ad.bidding.rri.Mode4CandidateKind;

public final class CandidateRequest {
    public static final RequestCompanion Companion = new RequestCompanion(null);
    public final Mode4CandidateKind kind;
    public final String payload;

    public CandidateRequest(Mode4CandidateKind kind, String payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "Mode4CandidateRequest(kind=" + this.kind + ")";
    }
}
