package app.core;

import java.util.List;

/**
 * A path of content names from the root layer down, used to find contents by name.
 */
public final class ElementPath {
    public final List<String> keys;

    public ElementPath(List<String> keys) {
        this.keys = keys;
    }
}
