package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A fixed list of short names, kept in the order given.
 */
public final class KeyValueSet {
    public final List<String> names;

    private KeyValueSet(List<String> names) {
        this.names = names;
    }

    public static KeyValueSet of(String... names) {
        return new KeyValueSet(Collections.unmodifiableList(Arrays.asList(names)));
    }
}
