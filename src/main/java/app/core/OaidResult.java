package app.core;

/**
 * What an IdResolver read: the id with its limit flag, or a plain value.
 */
public final class OaidResult {
    public String id;
    public boolean limit;
    public String value;
}
