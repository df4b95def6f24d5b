package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A fixed list of short names, kept in the order given.
 */
public final class NameOptions {
    public final List<String> names;

    private NameOptions(List<String> names) {
        this.names = names;
    }

    public static NameOptions of(String... names) {
        return new NameOptions(Collections.unmodifiableList(Arrays.asList(names)));
    }
}
