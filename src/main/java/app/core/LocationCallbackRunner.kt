/*
 * Runnable that delivers one location outcome to the JS bridge when run. Kind 0 sends the
 * Location's latitude and longitude; any other kind sends error code 4 with the exception's
 * message.
 */
package app.core

import android.location.Location

// kind 0 delivers a Location, any other value reports an Exception
class LocationCallbackRunner(val callback: LocationJsBridge, val value: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val location = value as Location
                callback.sendLocation(location.latitude, location.longitude)
            }
            else -> {
                val e = value as Exception
                // Exceptions without a message fall back to a fixed text.
                callback.sendError(4, e.message ?: "Unknown error")
            }
        }
    }
}
