package app.core;

/**
 * Receives the position of the item picked in a list popup.
 */
public abstract class BaseListener {
    public abstract void onItemSelected(int position);
}
