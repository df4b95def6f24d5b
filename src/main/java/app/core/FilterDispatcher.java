package app.core;

/**
 * Serialize filters are not supported by SerializeFilterChain: reaching one is an error.
 */
public final class FilterDispatcher {
    public static void dispatch(Object filter) {
        throw new UnsupportedOperationException("Serialize filter not supported: " + filter);
    }
}
