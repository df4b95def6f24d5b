package app.core

/** Told how the splash's login ended: the server's status code and message. */
interface AuthCallback {
    fun onSuccess(code: Int, msg: String?)

    fun onFail(code: Int, msg: String?)
}
