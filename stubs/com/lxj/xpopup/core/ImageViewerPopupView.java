// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content is centred in the window (the base layout). */
public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
