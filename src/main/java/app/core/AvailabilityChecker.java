package app.core;

import android.content.Context;

/**
 * An AbstractIntentResolver is available when the package its action names is installed.
 */
public final class AvailabilityChecker {
    public final AbstractIntentResolver resolver;

    public AvailabilityChecker(AbstractIntentResolver resolver) {
        this.resolver = resolver;
    }

    public final Object check(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(resolver.action, 0) != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
