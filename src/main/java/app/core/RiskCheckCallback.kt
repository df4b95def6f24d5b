package app.core

/** Told whether the Yidun risk check passed. */
fun interface RiskCheckCallback {
    fun onResult(success: Boolean)
}
