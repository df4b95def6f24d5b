/*
 * Abstract Runnable that exposes a private name through getName.
 */
package app.core;

public abstract class NamedRunnable implements Runnable {

    private String mName;

    public NamedRunnable() {
    }

    public final String getName() {
        return this.mName;
    }
}
