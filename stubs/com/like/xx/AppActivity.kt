// Stand-in for the game host's JS bridge activity (com.like.xx.AppActivity, the Cocos host page, not in this source
// tree): only what the app calls. Each message to the page is kept in [messages] as (name, payload).
package com.like.xx

import android.app.Activity

open class AppActivity : Activity() {
    val messages: MutableList<Pair<String, String>> = ArrayList()

    @Volatile
    var licenseFinished = false

    fun callback(name: String, payload: String) {
        messages.add(name to payload)
    }

    fun sendResponse(name: String, payload: String) = callback(name, payload)

    fun dispatchEvent(name: String, payload: String) = callback(name, payload)

    fun sendEvent(name: String, payload: String) = callback(name, payload)

    fun finishLicense() {
        licenseFinished = true
    }
}
