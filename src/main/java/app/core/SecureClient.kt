package app.core

/**
 * The security SDK's client that the auth-token request goes through: the SDK's request
 * (com.garrilix.mvvm.secure.request) sends for it, behind the SDK's licence check.
 */
object SecureClient
