// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.enums;

/** The app names this type only; no constant is used. */
public enum PopupAnimation {
}
