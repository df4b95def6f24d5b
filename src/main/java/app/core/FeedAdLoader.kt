/*
 * Receives the result of a feed ad load and wraps each ad in a FeedAdItem stored on the
 * FeedAdSource. Errors go straight to the pending request's callback. When a request is waiting,
 * the first item gets a callback wrapper. The ad is then either rendered by the SDK as an express
 * ad, or inflated into a banner layout whose views are bound to it. In the banner path the item's
 * view is set and success is reported.
 */
package app.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import com.garrilix.ad.R

class FeedAdLoader(val source: FeedAdSource<*>) : TTAdNative.FeedAdListener {
    /**
     * Without a pending request or callback the error is dropped.
     */
    override fun onError(code: Int, message: String) {
        source.request?.callback?.onFail(code, message)
    }

    override fun onFeedAdLoad(ads: List<TTFeedAd>) {
        val mappedAdsList = ArrayList<FeedAdItem>()
        for (ad in ads) {
            val item = FeedAdItem(ad)
            item.toString()
            mappedAdsList.add(item)
        }
        // The new list replaces source.ads even when no request is waiting to use it.
        source.ads = mappedAdsList
        val request = source.request
        if (request != null) {
            // Only the first ad is bound to the request; an empty list throws
            // IndexOutOfBoundsException here.
            val instance = mappedAdsList[0]
            instance.callback = FeedAdCallbackWrapper(request.callback, instance, request.container)
            val activity: Activity = request.activity
            val ad = instance.ttFeedAd
            val mediationManager: MediationNativeManager? = ad.mediationManager
            mediationManager?.isExpress
            // Express ads are rendered by the SDK and reported through AdRenderListener, so this
            // method neither sets adView nor calls onRenderSuccess for them.
            if (mediationManager != null && mediationManager.isExpress) {
                ad.setExpressRenderListener(AdRenderListener(instance, 0))
                ad.render()
            } else {
                val feedbackCallback = AdFeedbackCallback(instance)
                val dislikeCallback = AdDislikeCallback(instance)
                val imageMode = ad.imageMode
                var view: View? = null
                // Only the supported image modes get a rendered view
                if (imageMode != 2 && ad.imageMode != 3 && ad.imageMode != 4 && ad.imageMode != 5
                    && ad.imageMode != 16 && ad.imageMode != 15
                ) {
                    // For any other image mode a toast is shown and view stays null.
                    Toast.makeText(activity, "图片展示样式错误", Toast.LENGTH_SHORT).show()
                } else {
                    val itemView = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_banner, null, false)
                    view = itemView
                    val holder = AdViewHolder()
                    holder.title = itemView.findViewById<TextView>(R.id.tv_listitem_ad_title)
                    holder.source = itemView.findViewById<TextView>(R.id.tv_listitem_ad_source)
                    holder.description = itemView.findViewById<TextView>(R.id.tv_listitem_ad_desc)
                    holder.image = itemView.findViewById<ImageView>(R.id.iv_listitem_image)
                    holder.icon = itemView.findViewById<ImageView>(R.id.iv_listitem_icon)
                    holder.dislike = itemView.findViewById<ImageView>(R.id.iv_listitem_dislike)
                    holder.creativeButton = itemView.findViewById<Button>(R.id.btn_listitem_creative)
                    holder.appInfo = itemView.findViewById<LinearLayout>(R.id.app_info)
                    holder.appName = itemView.findViewById<TextView>(R.id.app_name)
                    holder.authorName = itemView.findViewById<TextView>(R.id.author_name)
                    val packageSizeView = itemView.findViewById<TextView>(R.id.package_size)
                    val permissionsUrlView = itemView.findViewById<TextView>(R.id.permissions_url)
                    holder.permissionsContent = itemView.findViewById<TextView>(R.id.permissions_content)
                    holder.privacyAgreement = itemView.findViewById<TextView>(R.id.privacy_agreement)
                    holder.versionName = itemView.findViewById<TextView>(R.id.version_name)
                    // The binder uses the same layout and view ids that were looked up for the
                    // holder, so the mediation SDK fills the same views the holder references.
                    val binder = MediationViewBinder.Builder(R.layout.listitem_ad_banner)
                        .titleId(R.id.tv_listitem_ad_title).sourceId(R.id.tv_listitem_ad_source)
                        .descriptionTextId(R.id.tv_listitem_ad_desc).mainImageId(R.id.iv_listitem_image)
                        .logoLayoutId(R.id.tt_ad_logo).callToActionId(R.id.btn_listitem_creative)
                        .iconImageId(R.id.iv_listitem_icon).build()
                    itemView.tag = holder
                    // FeedAdViewBinder receives the feedback and dislike callbacks created before
                    // the mode check.
                    FeedAdViewBinder.bind(itemView, holder, ad, binder, activity, feedbackCallback, dislikeCallback)
                    ad.imageList?.size
                }
                // For a rejected image mode adView is set to null, yet onRenderSuccess is still
                // called.
                instance.adView = view
                instance.callback?.onRenderSuccess(instance)
            }
        }
    }
}
