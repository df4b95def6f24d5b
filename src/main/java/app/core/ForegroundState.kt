package app.core

/**
 * How many of the app's activities are started, and whether one has been started at all.
 */
class ForegroundState {
    var count = 0
    var initialized = false
    /** Set once a move to the background has been handled, until the next start. */
    var backgroundHandled = false
}
