/*
 * Entry whose key and value both start out null.
 */
package app.core;

public final class DefaultEntry extends BaseEntry {
    public DefaultEntry() {
        key = null;
        value = null;
    }
}
