/*
 * Runnable that reports a fixed location error to the JS bridge. Kinds 0 and 2 send code 1, kinds
 * 1 and 4 send code 2, and kind 3 or any other value sends code 4.
 */
package app.core

// kind selects which location error is reported
class LocationErrorRunner(val callback: LocationJsBridge, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> callback.sendError(1, "Permission denied")
            1 -> callback.sendError(2, "Location provider disabled")
            2 -> callback.sendError(1, "Permission denied")
            3 -> callback.sendError(4, "LocationManager unavailable")
            4 -> callback.sendError(2, "No available provider")
            else -> callback.sendError(4, "LocationManager unavailable")
        }
    }
}
