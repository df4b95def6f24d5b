package app.core;

import android.content.Context;

/**
 * A device-ID source asked synchronously.
 */
public interface IdResolver {
    boolean isAvailable(Context context);

    OaidResult resolveValue(Context context);
}
