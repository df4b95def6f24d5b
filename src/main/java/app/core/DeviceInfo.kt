package app.core

import android.content.Context
import android.util.TypedValue
import com.garrilix.common.app.JlApp

/**
 * Screen metrics and the device details gathered once the user has agreed to the agreement.
 */
object DeviceInfo {
    /** Android id, filled by init(). */
    @JvmStatic
    var androidId: String = ""
        private set

    @JvmStatic
    fun init() {
        androidId = android.provider.Settings.Secure.getString(
            JlApp.instance.contentResolver, android.provider.Settings.Secure.ANDROID_ID
        ) ?: ""
        OaidReader.read(JlApp.instance)
    }

    /** The store channel this build was published on. */
    @JvmStatic
    fun getChannelCode(): String = JlApp.instance.channelId

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
