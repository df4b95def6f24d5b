// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content is centred in the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
