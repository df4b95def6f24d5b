package app.core

import android.app.Activity
import android.view.ViewGroup

/** A feed ad asked for by activity; options is the container the ad is shown in. */
class FeedAdRequest<T : AdHostListener>(val activity: Activity, val callback: T?, val options: ViewGroup?)
