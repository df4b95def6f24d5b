/*
 * Shared OAID slot; volatile so writes from other threads are visible.
 */
package app.core;

public final class IdHolder {
    public volatile String id;
}
