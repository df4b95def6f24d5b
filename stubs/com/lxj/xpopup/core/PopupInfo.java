// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.core;

/**
 * The settings a popup reads when it is shown. The one-letter fields are the names
 * app.core.PopupConfigurator sets.
 */
public class PopupInfo {
    /** Back key dismisses the popup. */
    public boolean dismissOnBack = true;
    /** A touch outside the popup's content dismisses it. */
    public boolean dismissOnTouchOutside = true;
    /** A list popup dismisses itself once an item is picked. */
    public boolean autoDismiss = true;
    // Set by app.core.PopupConfigurator; this stand-in does not read them.
    public boolean ກ, ᅡ, ۿ, ࠅ, ಝ, ߿, Ѐ, ৰ, ᇙ, ॼ;
    public Object ఌ, ቂ;
    public int ʧ, ຑ;
    /** Size of the popup's content in px; 0 leaves it to the layout. */
    public int popupWidth, popupHeight;

    public int getWidth() { return popupWidth; }
    public void setWidth(int value) { popupWidth = value; }
    public int getHeight() { return popupHeight; }
    public void setHeight(int value) { popupHeight = value; }
}
