/*
 * One volatile limit flag whose writes other threads see.
 */
package app.core;

public final class LimitHolder {
    public volatile boolean limit;
}
