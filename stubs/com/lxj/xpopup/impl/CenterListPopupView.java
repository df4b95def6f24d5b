// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/** A centred list popup. */
public class CenterListPopupView extends CenterPopupView {
    /** Position of the checked item; -1 means the list shows no check mark. */
    public int checkedPosition = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }
}
