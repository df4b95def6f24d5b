/*
 * Abstract base exposing a single shared DefaultsFactory as Companion.
 */
package app.core;

public abstract class Defaults {
    public static final DefaultsFactory Companion = new DefaultsFactory(null);
}
