/*
 * Builds a lookup from the onCreate enum's ordinals to switch case numbers 1 through 5 for five of
 * its constants.
 */
package app.core;

import com.jinglingmobsec.sdk.crypto.onCreate;

public abstract class OnCreateSwitchMap {
    // Maps enum ordinals to switch case indices
    public static final int[] $SwitchMap$com$jinglingmobsec$sdk$crypto$onCreate;

    static {
        // Sized by the enum's constant count at runtime; constants not listed map to 0.
        int[] ordinals = new int[onCreate.values().length];
        try {
            // Each entry has its own try, so a constant missing at runtime throws NoSuchFieldError
            // and leaves only that slot at 0.
            ordinals[onCreate.helper.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[onCreate.View.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[onCreate.user.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[onCreate.onCreate.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[onCreate.order.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jinglingmobsec$sdk$crypto$onCreate = ordinals;
    }
}
