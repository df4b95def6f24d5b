package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers shared by the ad adapters.
 */
public final class CommonHelper {

    /**
     * Logs the name of the SDK callback that called it.
     */
    public static void logCallback() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        Log.d("AdCallback", stack.length > 3 ? stack[3].getMethodName() : "");
    }

    /**
     * Removes the view from its parent, if it has one, so it can be added elsewhere.
     */
    public static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
