package app.core;

/**
 * The refresh layout whose state changes are reported.
 */
public interface RefreshLayoutHost {
}
