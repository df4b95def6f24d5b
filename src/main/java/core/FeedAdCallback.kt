/*
 * Success needs no action; any failure sets the game page's adContainer to GONE, so the empty slot
 * takes no space.
 */
package core

import android.view.View
import app.core.AdCallback
import com.daltalin.gm.activity.GMWebActivity

/**
 * 游戏页底部信息流广告回调：失败时收起广告位
 */
class FeedAdCallback(val activity: GMWebActivity) : AdCallback {

    override fun onSuccess(ecpm: String?, showId: String?) {}

    override fun onFailure(code: String?, message: String?, showId: String?) {
        activity.mDatabind.adContainer.visibility = View.GONE
    }
}
