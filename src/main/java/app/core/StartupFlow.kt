package app.core

import android.content.Intent
import com.gm.home.activity.AgreementActivity

/**
 * Takes the user from the agreement to the main page: the tool page for layout type 1, else the
 * page behind the action "com.gm.app.<package>".
 */
class StartupFlow(private val activity: AgreementActivity) {
    fun start() {
        if (LayoutTypeManager.getLayoutType() == 1) {
            MainPageLauncher.openMainPage(activity)
        } else {
            activity.startActivity(Intent("com.gm.app.${activity.packageName}").putExtra("launch_action", ""))
        }
        activity.finish()
    }
}
