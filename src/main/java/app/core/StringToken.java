package app.core;

/**
 * Text read one character at a time.
 */
public interface StringToken {
    char charAt(int index);
}
