/*
 * Checks that the launcher call opens the tool page, that its list shows the tools, and that a tap
 * on the first one starts the picture folder screen. The page is built from the intent the splash
 * activity recorded, and the list is laid out by hand so that its view holders exist.
 */
package com.garrilix.tool2.base.module.main

import android.app.Activity
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.MainPageLauncher
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolMainActivityTest {
    /** The splash's openMainPage opens the tool page, whose list shows the tools; a tap opens the tool's screen. */
    @Test
    fun openMainPageListsToolsAndATapOpensTheTool() {
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainPageLauncher.openMainPage(splash)
        val intent = shadowOf(splash).nextStartedActivity
        val page = Robolectric.buildActivity(ToolMainActivity::class.java, intent).setup().get()
        val rlv = page.mDatabind.rlv
        // A RecyclerView binds no view holders until it is measured and laid out, so without this
        // line findViewHolderForAdapterPosition returns null.
        rlv.measure(0, 0); rlv.layout(0, 0, 1080, 1920)
        assertEquals(4, rlv.adapter!!.itemCount)
        val first = rlv.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals(page.tools()[0].name, first.text)
        first.performClick()
        // The intent is read from the application's record of started activities, not from the
        // page's.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PicturePrivacyFolderActivity::class.java.name, opened.component!!.className)
    }
}
