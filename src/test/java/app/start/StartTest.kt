package app.start

import android.view.View
import com.gm.home.activity.HomeSplashActivity
import com.home.activity.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun startShowsTheSplashLayout() {
        val activity = host.launch()
        assertTrue(activity is HomeSplashActivity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_bar)!!.visibility)
    }
}
