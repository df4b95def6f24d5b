package app.core;

/**
 * Type-1 target of ClickDispatcher: receives the tapped item's position.
 */
public interface PositionClickListener {
    void onClick(int position);
}
