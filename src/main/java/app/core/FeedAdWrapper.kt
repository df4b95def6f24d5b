package app.core

/** A feed-ad load waiting for its answer; DispatchRunnable type 20 fails it when it times out. */
class FeedAdWrapper(private val onFailed: (Int, String) -> Unit) {
    fun onLoadFailed(code: Int, msg: String) = onFailed(code, msg)
}
