/*
 * Wires a non-express feed ad's item view. The whole item and its creative button share one
 * feedback click listener, and the ad's first image, when there is one, is loaded into the
 * holder's image view with Glide.
 */
package app.core

import android.app.Activity
import android.view.View
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder

/** Fills a non-express feed ad's views and wires its taps. */
object FeedAdViewBinder {
    fun bind(
        itemView: View,
        holder: AdViewHolder,
        ad: TTFeedAd,
        binder: MediationViewBinder,
        activity: Activity,
        feedback: AdFeedbackCallback,
        dislike: AdDislikeCallback,
    ) {
        itemView.setOnClickListener(feedback)
        holder.creativeButton?.setOnClickListener(feedback)
        // A dislike tap always reports the same selection: index 0, an empty string and false.
        holder.dislike?.setOnClickListener { dislike.onSelected(0, "", false) }
        val image = holder.image
        val url = ad.imageList.firstOrNull()?.imageUrl
        if (image != null && url != null) Glide.with(activity).load(url).into(image)
    }
}
