package app.core;

/**
 * A parsed length prefix: the length and the offset just past it. The int argument is unused.
 */
public final class ParseResult {
    public int length;
    public int nextOffset;

    public ParseResult(int unused) {
    }
}
