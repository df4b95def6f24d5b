package app.core

/**
 * How many of the app's activities are started, and whether one has been started at all.
 */
class ForegroundState {
    var count = 0
    var initialized = false
}
