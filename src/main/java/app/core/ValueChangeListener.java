package app.core;

/**
 * Callback pair reporting either a changed object or a changed boolean, together with its index.
 */
public interface ValueChangeListener {
    void onValueChanged(Object value, int index);

    void onFlagChanged(boolean value, int index);
}
