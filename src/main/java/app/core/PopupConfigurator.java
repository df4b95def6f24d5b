/*
 * Builds one PopupInfo with default settings and attaches it to popup views. The constructor fills
 * the defaults, including dismissing on back, on an outside touch and automatically. applyTo and
 * attach then assign that same instance to each view. Every view configured through one
 * PopupConfigurator therefore shares a single PopupInfo, so changing a field affects all of them.
 */
package app.core;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;

public final class PopupConfigurator {
    public final PopupInfo popupInfo;

    public PopupConfigurator(Context context) {
        PopupInfo  popupInfo = new PopupInfo();
        popupInfo.dismissOnBack = true;
        popupInfo.dismissOnTouchOutside = true;
        popupInfo.autoDismiss = true;
        // These single-character fields are set to fixed defaults as they stand; 0, null or false
        // are written explicitly rather than left to the field initializers.
        popupInfo.ກ = true;
        popupInfo.ᅡ = false;
        popupInfo.ఌ = null;
        popupInfo.ቂ = null;
        popupInfo.ۿ = false;
        popupInfo.ࠅ = true;
        popupInfo.ಝ = false;
        popupInfo.߿ = true;
        popupInfo.Ѐ = true;
        popupInfo.ʧ = 0;
        popupInfo.ৰ = true;
        popupInfo.ᇙ = false;
        popupInfo.ॼ = false;
        popupInfo.ຑ = 0;

        this.popupInfo = popupInfo;
    }

    /**
     * The five named popup types get the null check first; any other BasePopupView skips it but
     * still receives the shared PopupInfo below.
     */
    public final void applyTo(BasePopupView basePopupView) {
        if (basePopupView instanceof CenterPopupView) {
            validate();
        } else if (basePopupView instanceof BottomPopupView) {
            validate();
        } else if (basePopupView instanceof AttachPopupView) {
            validate();
        } else if (basePopupView instanceof ImageViewerPopupView) {
            validate();
        } else if (basePopupView instanceof PositionPopupView) {
            validate();
        }
       basePopupView.popupInfo = popupInfo;
    }

    /**
     * Same as applyTo.
     */
    public final void attach(BasePopupView basePopupView) {
        applyTo(basePopupView);
    }

    public final void validate() {
        // Only checks popupInfo for null
        this.popupInfo.getClass();
    }
}
