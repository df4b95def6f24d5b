/*
 * ContentObserver that forwards each change notification to SettingsController.notifyChanged with
 * its change type and key, as long as a controller was supplied.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {

    public final int changeType;

    public final String key;

    public final SettingsController controller;

    public SettingsObserver(SettingsController settingsController, int changeType) {
        // With a null handler, onChange is delivered on a binder thread, not the main thread.
        super((Handler) null);
        this.controller = settingsController;
        this.changeType = changeType;
        // The key is always null here, so notifyChanged receives a null key.
        this.key = null;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.controller != null) {
            // notifyChanged is static. The controller instance is only checked for null and is not
            // otherwise used.
            SettingsController.notifyChanged(this.changeType, this.key);
        }
    }
}
