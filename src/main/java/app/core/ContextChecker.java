package app.core;

import android.app.Activity;
import android.content.Context;

public final class ContextChecker {

    /**
     * False only for an activity that is finishing or destroyed.
     */
    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
