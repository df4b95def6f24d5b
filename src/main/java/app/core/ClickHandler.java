package app.core;

/**
 * Type-3 target of ClickDispatcher: a binding that routes its views' taps through one switch.
 */
public interface ClickHandler {
    /**
     * Receives the source id the ClickDispatcher was built with.
     */
    void onClick(int sourceId);
}
