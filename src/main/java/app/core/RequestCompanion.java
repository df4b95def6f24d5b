package app.core;

/**
 * Companion of CandidateRequest; it holds nothing.
 */
public final class RequestCompanion {
    public RequestCompanion(Object marker) {
    }
}
