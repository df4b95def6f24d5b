package app.core

import android.content.Context
import android.os.Build

/**
 * Reads the device OAID once the user has agreed, from the ID service of the device's maker, and
 * keeps it (CommonHelper.cacheOaid) for the request headers and reports. Makers without a provider
 * of their own are asked through com.android.creator (Freeme), which is unsupported elsewhere.
 * Lenovo's and Motorola's ZUI service binds asynchronously, so it is asked again until it answers.
 */
object OaidReader : com.jls.oaid.IGetter, com.garrilix.fingerprint.oaid.IGetter {
    @JvmStatic
    fun read(context: Context) {
        val provider: Any = when (Build.MANUFACTURER.uppercase()) {
            "HONOR" -> HonorOaidProvider(context)
            "HUAWEI" -> HuaweiOaidProvider(context)
            "VIVO" -> VivoOaidProvider(context)
            "ASUS" -> AsusOaidService(context)
            "LENOVO", "MOTOROLA" -> ZuiDeviceIdProvider()
            else -> OaidServiceLocator(context)
        }
        if (provider is com.jls.oaid.IOAID && provider.supported()) provider.doGet(this)
        if (provider is com.garrilix.fingerprint.oaid.IOAID && provider.supported()) provider.doGet(this)
        if (provider is OaidProvider) poll(provider, context, 5)
    }

    /** Asks [provider] on the main thread, up to [tries] times 500 ms apart, until it has the ID. */
    private fun poll(provider: OaidProvider, context: Context, tries: Int) {
        val id = provider.getDeviceId(context)
        if (id != null) onOAIDGetComplete(id)
        else if (tries > 1) com.garrilix.fingerprint.FingerprintSDK.handler.postDelayed({ poll(provider, context, tries - 1) }, 500)
    }

    override fun onOAIDGetComplete(result: String) = CommonHelper.cacheOaid(com.garrilix.common.app.JlApp.instance, result)

    override fun onOAIDGetError(error: Exception) = ErrorLogger.log(error)
}
