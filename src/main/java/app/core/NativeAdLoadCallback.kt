package app.core

/** The caller's side of a native ad load (GromoreNativeAdListener). */
interface NativeAdLoadCallback {
    fun onFail(code: Int, message: String)

    fun onSuccess(ads: ArrayList<NativeAdInfo>)
}
