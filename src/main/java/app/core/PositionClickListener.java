package app.core;

/**
 * Type-1 target of ClickDispatcher: receives the position the dispatcher was built with.
 */
public interface PositionClickListener {
    void onClick(int position);
}
