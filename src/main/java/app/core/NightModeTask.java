/*
 * Runnable that applies one of two AppCompatDelegate calls to a context, picked by kind.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeTask implements Runnable {
    public final int kind;
    public final Context context;

    public NightModeTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 takes the first call; every other kind takes the second.
            case 0:
                AppCompatDelegate.ᇳ(this.context);
                return;
            default:
                AppCompatDelegate.ԩ(this.context);
                return;
        }
    }
}
