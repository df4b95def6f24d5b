package app.core

/** Told how the ad SDK's init ended. */
interface InitCallback {
    fun onSuccess()

    fun onFail(code: String, msg: String)
}
