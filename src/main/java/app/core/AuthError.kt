package app.core

/**
 * Why an auth-token refresh or an authorised request failed.
 */
class AuthError(val code: Int, message: String?) {
    val msg: String = message ?: ""
}
