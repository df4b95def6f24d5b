package app.core;

/**
 * Base of the model classes; it declares nothing.
 */
public abstract class ModelBase {
}
