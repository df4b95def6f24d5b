package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A fixed list of short names, kept in the order given. Made with no names it is the control of
 * one auth-token request: its disposable and its cancelled flag.
 */
public final class KeyValueSet {
    public final List<String> names;
    public volatile Object disposable;
    public volatile Object cancelled;

    public KeyValueSet() {
        this(Collections.<String>emptyList());
    }

    private KeyValueSet(List<String> names) {
        this.names = names;
    }

    public static KeyValueSet of(String... names) {
        return new KeyValueSet(Collections.unmodifiableList(Arrays.asList(names)));
    }
}
