package app.core

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd

/** A loaded feed ad; adView is the view built for a non-express ad, callback gets its render events. */
class FeedAdItem(val ttFeedAd: TTFeedAd) : AdHost() {
    var adView: View? = null

    var callback: AdHostListener?
        get() = listener
        set(value) {
            listener = value
        }
}
