package app.core;

/**
 * Companion of CandidateSnapshot; it holds nothing.
 */
public final class CandidateCompanion {
    public CandidateCompanion(Object marker) {
    }
}
