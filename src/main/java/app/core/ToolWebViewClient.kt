/*
 * Tracks the loading of the activity's own page through loadState and statusCode, and replaces the
 * WebView with a fail view when that page errors. onPageStarted sets loadState to 1, and
 * onPageFinished moves it to 2 for the matching url. If a status code of at least 100 was recorded
 * by then, onPageFinished resets both values to 0. onReceivedError marks a still-loading page as
 * -1. Links with schemes other than http, https or file are handed to other apps.
 */
package app.core

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.toolweblib.ToolWebActivity
import com.garrilix.toolweblib.widget.NativeFailBorderView
import java.net.URLDecoder
import java.util.Locale

class ToolWebViewClient(val web: ToolWebActivity) : BaseWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Decoding makes an encoded url such as one with %20 compare equal to web.url; if decoding
        // fails, the raw url is compared.
        val webUrl = try {
            URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
            // keep the undecoded url
            url
        }
        val page = web.url
        if (page == webUrl) {
            if (web.loadState == 1) {
                web.loadState = 2
            }
            // Both values are reset only when a code of 100 or more was recorded and the load
            // reached 2; otherwise loadState stays at 2.
            if (web.statusCode >= 100 && web.loadState == 2) {
                web.statusCode = 0
                web.loadState = 0
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Each page start clears any earlier status code and marks the load as in progress.
        web.statusCode = 0
        web.loadState = 1
    }

    /**
     * This overload takes WebResourceRequest and WebResourceError, which are API 23 types.
     */
    @TargetApi(23)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val page = web.url
        var originUrl = request?.url?.toString()
        try {
            originUrl = URLDecoder.decode(originUrl, "UTF-8")
        } catch (e: Exception) {
            // keep the undecoded url
        }
        // Only errors for the page url itself are handled; errors for other requests leave the
        // page as it is.
        if (page == originUrl) {
            if (web.loadState == 1) {
                // The state becomes -1 only while loading (1), so a finished page (2) keeps its
                // state but still gets the fail view.
                web.loadState = -1
            }
            web.statusCode = 0
            // A new fail view is added on each matching error, so repeated errors stack several
            // views in layoutRoot.
            val view = NativeFailBorderView(web)
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = lp
            web.layoutRoot.addView(view)
            web.webView.visibility = View.GONE
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        r: WebResourceRequest?
    ): Boolean {
        // The scheme is lowercased with Locale.ROOT before the check below, so HTTP and http are
        // treated alike.
        val scheme = r?.url?.scheme
        val uri = r?.url
        // Requests without a uri or scheme go to the default handling.
        if (null == uri || null == scheme) {
            return super.shouldOverrideUrlLoading(view, r)
        }
        // Any other scheme goes to the system as a browsable ACTION_VIEW intent; a scheme no app
        // takes is dropped. Returning true keeps the WebView from loading it.
        if (!arrayOf("http", "https", "file")
                .contains(scheme.lowercase(Locale.ROOT))
        ) { //自定义scheme
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri.toString())
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            try {
                web.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app for this scheme
            }
            return true
        }
        // http, https and file links go to the base client's default handling.
        return super.shouldOverrideUrlLoading(view, r)
    }
}
