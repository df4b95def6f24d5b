/*
 * Requests the OAID through UMConfigure.getOaid. If that call throws, the listener is called at
 * once with null instead.
 */
package app.core

import android.content.Context

import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

class OaidFetcher private constructor() {

    fun getOaId(context: Context, listener: OnGetOaidListener) {
        try {
            UMConfigure.getOaid(context, listener)
        } catch (e: Exception) {
            listener.onGetOaid(null)
        }
    }
}
