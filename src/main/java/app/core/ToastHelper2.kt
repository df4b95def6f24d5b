package app.core

import android.os.Handler
import android.os.Looper

object ToastHelper2 {
    /** Where toasts are posted. */
    @JvmField
    val mainHandler: Handler? = Handler(Looper.getMainLooper())
}
