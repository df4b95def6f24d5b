/*
 * Shows a short toast on the calling thread, which must have a Looper.
 */
package app.core

import android.content.Context
import android.widget.Toast

/**
 * Short toasts.
 */
object ShortToast {
    @JvmStatic
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
