package app.core;

/**
 * A key and a value, both open for subclasses to set.
 */
public abstract class BaseEntry {
    public Object key;
    public Object value;
}
