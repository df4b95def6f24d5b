package app.core;

/**
 * An OAID read failed. The int argument only tells the two constructors apart from the
 * single-argument forms and is not kept.
 */
public final class OaidException extends Exception {
    public OaidException(String message, int unused) {
        super(message);
    }

    public OaidException(Throwable cause, int unused) {
        super(cause);
    }
}
