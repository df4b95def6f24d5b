package app.core

import android.content.Context
import android.widget.Toast

/**
 * Short toasts.
 */
object ToastUtils2 {
    @JvmStatic
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
