package app.core

/**
 * The last proxy check (ms) and its result, 1 with a proxy set, else 0.
 */
object ProxyState {
    var lastCheck = 0L
    var cachedProxy = 0
}
