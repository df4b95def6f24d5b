/*
 * Holds references to the child views of one feed ad item. Every field starts as null and stays
 * null until a caller assigns it, so each reader has to check for null before using it.
 */
package app.core

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The views of a non-express feed ad (layout listitem_ad_banner). */
class AdViewHolder {
    var title: TextView? = null
    var source: TextView? = null
    var description: TextView? = null
    var image: ImageView? = null
    var icon: ImageView? = null
    var dislike: ImageView? = null
    var creativeButton: Button? = null
    var appInfo: LinearLayout? = null
    var appName: TextView? = null
    var authorName: TextView? = null
    var permissionsContent: TextView? = null
    var privacyAgreement: TextView? = null
    var versionName: TextView? = null
}
