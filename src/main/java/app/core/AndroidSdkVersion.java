/*
 * Holds the Android API level as a nullable Integer, read once during class initialization and
 * shared through static fields.
 */
package app.core;

public final class AndroidSdkVersion {
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();

    public static final Integer SDK_INT;

    static {
        Integer fallback = null;
        Integer sdkInt;
        // Read Build.VERSION.SDK_INT reflectively so this also runs outside Android.
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                sdkInt = (Integer) value;
            } else {
                sdkInt = null;
            }
        } catch (Throwable e) {
            sdkInt = null;
        }
        // Missing, non-Integer or non-positive readings all leave SDK_INT null, since fallback is
        // null.
        SDK_INT = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : fallback;
    }
}
