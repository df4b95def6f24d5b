package app.core;

/**
 * Rethrows a throwable on the thread that runs it (TaskDispatcher case 3).
 */
public final class ThrowHelper {
    /**
     * Throws target when it is unchecked; anything else is thrown wrapped in an
     * IllegalStateException.
     */
    public static void fail(Object target) {
        if (target instanceof RuntimeException) {
            throw (RuntimeException) target;
        }
        if (target instanceof Error) {
            throw (Error) target;
        }
        throw new IllegalStateException(String.valueOf(target), target instanceof Throwable ? (Throwable) target : null);
    }
}
