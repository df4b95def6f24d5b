package app.core

import android.view.View

/** A tap on a feed ad's view, reported as its click. */
class AdFeedbackCallback(private val item: FeedAdItem) : View.OnClickListener {
    override fun onClick(v: View) {
        item.listener?.onAdClick(item)
    }
}
