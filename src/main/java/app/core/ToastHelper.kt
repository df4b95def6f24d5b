/*
 * Posts every toast to the main looper, so show may be called from any thread. Null or empty
 * messages are dropped before anything is posted.
 */
package app.core

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrilix.common.app.JlApp

/**
 * 主线程弹 Toast：duration 1 为长时，其他为短时
 */
object ToastHelper {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(duration: Int, msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post {
            Toast.makeText(JlApp.instance, msg, if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }
}
