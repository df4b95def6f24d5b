package app.core;

/**
 * What a ThreeArgFunction runs in; it declares nothing.
 */
public interface InvocationScope {
}
