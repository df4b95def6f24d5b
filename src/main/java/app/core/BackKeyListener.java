/*
 * Dialog key listener that reports every back-key event, down and up alike, as handled, and lets
 * all other keys through unhandled.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the back key.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(
            final DialogInterface dialog,
            final int keyCode,
            final KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
