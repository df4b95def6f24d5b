/*
 * Exposes one shared ConstantsHolder, built with a null argument at class load.
 */
package app.core;

public abstract class ConstantsHolder2 {

    public static final ConstantsHolder Companion = new ConstantsHolder(null);
}
