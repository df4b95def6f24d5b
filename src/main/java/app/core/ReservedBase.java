/*
 * Abstract base type with no members, so subclasses inherit nothing beyond Object.
 */
package app.core;

public abstract class ReservedBase {
}
