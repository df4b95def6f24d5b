/*
 * Passes text, length and centering unchanged to SimpleToast; Java calls it statically.
 */
package core

import app.core.SimpleToast

/**
 * Toast（同 SimpleToast）
 */
object ToastUtil {
    @JvmStatic
    fun show(text: String, isLong: Boolean, centered: Boolean) = SimpleToast.show(text, isLong, centered)
}
