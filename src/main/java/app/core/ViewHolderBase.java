package app.core;

/**
 * Base of the holders that keep the views of one list item.
 */
public abstract class ViewHolderBase {
}
