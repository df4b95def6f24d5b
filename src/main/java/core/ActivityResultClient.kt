package core

import android.content.Intent

/** A web page helper that waits for an activity result its page started (e.g. a file chooser). */
interface ActivityResultClient {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
