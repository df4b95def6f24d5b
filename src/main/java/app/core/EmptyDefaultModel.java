package app.core;

/**
 * ModelBase subclass that adds no members of its own.
 */
public final class EmptyDefaultModel extends ModelBase {
}
