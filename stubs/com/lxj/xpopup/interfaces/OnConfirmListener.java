// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.interfaces;

/** Called when the confirm button of a ConfirmPopupView is clicked. */
public interface OnConfirmListener {
    void onConfirm();
}
