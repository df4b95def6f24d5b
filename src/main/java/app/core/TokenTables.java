/*
 * Holds three NameOptions tables of short key strings, each built once when the class loads.
 */
package app.core;

public abstract class TokenTables {
    public static final NameOptions HEAD_TOKENS = NameOptions.of("s", "a");
    public static final NameOptions TAIL_TOKENS = NameOptions.of("s", "e", "o", "r");
    public static final NameOptions TRACK_TOKENS = NameOptions.of("fc", "sc", "sw", "t", "o");
}
