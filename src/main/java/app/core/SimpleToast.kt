package app.core

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrilix.common.app.JlApp

/**
 * Shows a toast on the main thread. isLong picks the long duration; centered moves it to the
 * middle of the screen.
 */
object SimpleToast {
    @JvmStatic
    fun show(text: String, isLong: Boolean, centered: Boolean) {
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(JlApp.instance, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            if (centered) toast.setGravity(android.view.Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
