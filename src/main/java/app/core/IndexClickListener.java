package app.core;

/**
 * Type-2 target of ClickDispatcher: receives the tapped view's index.
 */
public interface IndexClickListener {
    void onClick(int index);
}
