package app.core

import android.app.Activity
import android.view.ViewGroup

/** A feed ad asked for by activity; container is where the ad is shown. */
class FeedAdRequest<T : AdHostListener>(val activity: Activity, val callback: T?, val container: ViewGroup?)
