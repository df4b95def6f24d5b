package app.core

/** Told how a native ad request ended. */
interface NativeAdRequestListener {
    fun onError(code: Int, message: String)

    fun onSuccess(ads: ArrayList<NativeAdInfo>)
}
