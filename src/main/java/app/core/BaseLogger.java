/*
 * Logs a throwable as an Android warning under the BaseLogger tag.
 */
package app.core;

import android.util.Log;

public class BaseLogger {

    public static void logException(Throwable e) {
        Log.w("BaseLogger", e);
    }
}
