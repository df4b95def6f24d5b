package app.core;

import android.util.SparseArray;

/**
 * Names of the data-binding variable ids the tool module's bindings accept.
 */
public abstract class BrIdStrings {
    public static final SparseArray<String> brIdNames = new SparseArray<>(3);

    static {
        brIdNames.put(0, "_all");
        brIdNames.put(2, "data");
        brIdNames.put(4, "presenter");
    }
}
