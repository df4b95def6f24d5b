package app.core

import android.content.Context
import com.garrilix.common.app.JlApp

/**
 * Settings of the app's network layer: app id, channel and the key of each encryption type.
 */
object GlobalConfig {
    val mContext: Context
        get() = JlApp.instance

    var mController: Any? = null
    var mAppId: String = ""
    var mChannel: String = ""
    val encryptBeans: MutableMap<String, EncryptBean> = HashMap()
}
