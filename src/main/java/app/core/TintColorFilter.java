/*
 * A PorterDuffColorFilter subclass that only passes its color and mode to the superclass.
 */
package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color, PorterDuff.Mode mode) {
        super(color, mode);
    }
}
