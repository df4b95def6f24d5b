package app.core;

/**
 * Loads one value on the calling thread.
 */
public abstract class DataSource {
    public abstract Object load();
}
