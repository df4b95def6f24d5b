package app.core;

/**
 * A successful regex match.
 */
public interface RegexMatch {
}
