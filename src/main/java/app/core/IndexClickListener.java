package app.core;

/**
 * Type-2 target of ClickDispatcher: receives the index the dispatcher was built with.
 */
public interface IndexClickListener {
    void onClick(int index);
}
