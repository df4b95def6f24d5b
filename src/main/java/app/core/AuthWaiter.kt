package app.core

/**
 * A caller waiting for a token refresh round: [onReady] runs after success, [onFail] with the
 * round's error.
 */
open class AuthWaiter(private val onReady: () -> Unit, private val onFail: (AuthError) -> Unit) {
    fun onSuccess() = onReady()

    fun onFailure(error: AuthError) = onFail(error)
}

typealias RefreshWaiter = AuthWaiter
