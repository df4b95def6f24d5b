package app.core;

/**
 * Where a SourceFlow takes its values from; it declares nothing.
 */
public interface FlowSource {
}
