package app.core;

import android.content.Context;

/**
 * A source answering the device ID synchronously, null when it has none (yet).
 */
public interface OaidProvider {
    String getDeviceId(Context context);
}
