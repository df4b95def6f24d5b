package app.core

/**
 * Events of a shown full-screen video ad.
 */
interface FullScreenAdLoadCallback {
    fun onShow()

    fun onClick()

    fun onVideoComplete()

    fun onClose()

    fun onFail(code: Int, message: String)
}
