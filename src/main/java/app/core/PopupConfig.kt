package app.core

import com.lxj.xpopup.core.PopupInfo

/**
 * PopupInfo under readable names, for the popups the app builds itself (LogOutSuccessDialog).
 * Each name is the PopupInfo field that PopupConfigurator sets at the same place of its defaults,
 * which come in the same order and types. The first two, the back key and a touch outside dismissing,
 * are PopupInfo's own dismissOnBack and dismissOnTouchOutside.
 */
open class PopupConfig : PopupInfo() {
    var hasStatusBar: Boolean get() = autoDismiss; set(value) { autoDismiss = value }
    var hasNavigationBar: Boolean get() = ກ; set(value) { ກ = value }
    var isDarkTheme: Boolean get() = ᅡ; set(value) { ᅡ = value }
    var customAnimator: Any? get() = ఌ; set(value) { ఌ = value }
    var customShadow: Any? get() = ቂ; set(value) { ቂ = value }
    var isRequestFocus: Boolean get() = ۿ; set(value) { ۿ = value }
    var isCancelable: Boolean get() = ࠅ; set(value) { ࠅ = value }
    var isTouchThrough: Boolean get() = ಝ; set(value) { ಝ = value }
    var isViewMode: Boolean get() = `߿`; set(value) { `߿` = value }
    var popupAnimation: Boolean get() = Ѐ; set(value) { Ѐ = value }
    var isDestroyOnDismiss: Int get() = ʧ; set(value) { ʧ = value }
    var isTranslucent: Boolean get() = ৰ; set(value) { ৰ = value }
    var isTranslucentStatus: Boolean get() = ᇙ; set(value) { ᇙ = value }
    var popupSide: Boolean get() = ॼ; set(value) { ॼ = value }
    var offsetY: Int get() = ຑ; set(value) { ຑ = value }
}
