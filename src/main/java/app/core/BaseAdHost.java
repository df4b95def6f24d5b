package app.core;

/**
 * Common type of the objects an express render listener reports for.
 */
public abstract class BaseAdHost {
}
