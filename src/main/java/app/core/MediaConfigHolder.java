package app.core;

/**
 * Holds the one MediaConfig, created when this class loads.
 */
public final class MediaConfigHolder {
    public static final MediaConfig instance = new MediaConfig();
}
