/*
 * Forwards native ad request errors and results unchanged to the given callback, and drops them
 * when it is null.
 */
package app.core

/**
 * GroMore 信息流广告加载回调。
 */
class GromoreNativeAdListener(
    private val listener: NativeAdLoadCallback?
) : NativeAdRequestListener {

    override fun onError(code: Int, message: String) {
        listener?.onFail(code, message)
    }

    override fun onSuccess(ads: ArrayList<NativeAdInfo>) {
        listener?.onSuccess(ads)
    }
}
