package app.core

import android.app.Activity

/** A loaded reward ad of the wrapper's cache, shown once. */
abstract class AdInstance : AdInfo() {
    abstract fun show(activity: Activity, callback: RewardAdCallback?)
}
