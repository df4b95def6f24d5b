package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Source of the GDT calls' parameters.
 */
public final class ParamsSource {

    /**
     * A copy of params; null gives an empty map.
     */
    public static Object build(Map params) {
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }
}
