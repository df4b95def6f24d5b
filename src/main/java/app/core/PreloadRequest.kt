package app.core

import android.app.Activity
import com.garrilix.common.ad.PreloadBudget
import java.lang.ref.WeakReference

/** A pending preload of a reward placement for an activity, with the device's budget. */
class PreloadRequest(
    val activityRef: WeakReference<Activity>,
    val placementId: String,
    val budget: PreloadBudget,
)
