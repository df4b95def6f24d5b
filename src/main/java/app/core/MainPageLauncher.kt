/*
 * Starts ToolMainActivity from the given activity with an explicit intent, no extras or flags.
 */
package app.core

import android.app.Activity
import android.content.Intent
import com.garrilix.tool2.base.module.main.ToolMainActivity

/** Opens the tool layout's main page. */
object MainPageLauncher {
    @JvmStatic
    fun openMainPage(activity: Activity) {
        activity.startActivity(Intent(activity, ToolMainActivity::class.java))
    }
}
