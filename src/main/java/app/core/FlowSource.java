package app.core;

/**
 * Where a FlowCollector2 takes its values from; it declares nothing.
 */
public interface FlowSource {
}
