/*
 * Bridges HTML file inputs to an activity result. onShowFileChooser keeps the page's callback and
 * starts the chooser intent; the activity forwards results to onActivityResult, which delivers the
 * parsed URIs and clears the callback.
 */
package core

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.garrilix.toolweblib.ToolWebActivity

/**
 * The tool web page's chrome client: a page's file input opens the system chooser, and the
 * activity hands the chosen files back through onActivityResult.
 */
class ToolWebChromeClient(private val activity: ToolWebActivity) : WebChromeClient(), ActivityResultClient {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
        // A callback still pending is answered with null first, so the earlier input is not left
        // waiting.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        return try {
            activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER)
            true
        } catch (e: Exception) {
            // Returning false tells WebView no chooser opened, so the kept callback is dropped
            // here.
            filePathCallback = null
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, leaving a pending callback in place.
        if (requestCode != REQUEST_FILE_CHOOSER) return
        // A cancelled or empty result parses to null, which still answers the page.
        filePathCallback?.onReceiveValue(FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    companion object {
        const val REQUEST_FILE_CHOOSER = 0x1001
    }
}
