/*
 * Checks that tapping a private file opens the right preview screen. files writes named files into
 * privacy_picture with falling modification times. open idles the looper, taps a list position and
 * builds whatever activity the page started. Videos are checked on both folder versions, each of
 * which must reach a playing VideoPreviewActivity. Pictures are checked through the image pager:
 * the tapped position, a swipe to the next page, and back.
 */
package com.garrilix.tool2.base.module.privacy_player.ui

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.video.VideoPrivacyFolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity as VideoPrivacyFolder2Activity

/** A tap on a private file opens its preview: videos play, pictures page by swiping. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    /**
     * The directory is created on each call.
     */
    private fun files(vararg names: String) = names.mapIndexed { i, name ->
        File(File(RuntimeEnvironment.getApplication().filesDir, "privacy_picture").apply { mkdirs() }, name)
            .apply { writeText(name); setLastModified(1_000_000L * (names.size - i)) }
    }

    /** Taps the item at [position] of [grid] and builds the screen the page then started. */
    private fun <A : Activity> open(page: Activity, grid: RecyclerView, position: Int, screen: Class<A>): A {
        // Lets the page's list fill before the view holder lookup.
        shadowOf(Looper.getMainLooper()).idle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun tappedVideoPlaysInTheFormsPreviewScreen() {
        val video = files("a.mp4")[0]
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; here the
        // duration is 1000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        val v1 = Robolectric.buildActivity(VideoPrivacyFolderActivity::class.java).setup().get()
        val v2 = Robolectric.buildActivity(VideoPrivacyFolder2Activity::class.java).setup().get()
        for (player in listOf(open(v1, v1.mDatabind.recyclerView, 0, VideoPreviewActivity::class.java),
                open(v2, v2.mDatabind.recyclerView, 0, VideoPreviewActivity::class.java))) {
            // Runs the posted work so that playback has started before isPlaying is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(player.findViewById<VideoView>(R.id.videoPlayer)!!.isPlaying)
        }
    }

    @Test
    fun tappedPictureOpensThePagerThatSwipesToTheNextPicture() {
        files("a.jpg", "b.jpg", "c.jpg")
        val page = Robolectric.buildActivity(PicturePrivacyFolderActivity::class.java).setup().get()
        // The middle of the three pictures is tapped, so the pager should open at index 1.
        val preview = open(page, page.mDatabind.rlv, 1, ToolImagePreviewActivity::class.java)
        val fragment = preview.supportFragmentManager.findFragmentById(R.id.content) as ToolImagePreviewFragment
        val pager = fragment.mDatabind.imageViewPager
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // A drag of 80% of the width to the left moves the pager from index 1 to index 2.
        pager.beginFakeDrag(); pager.fakeDragBy(-pager.width * 0.8f); pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        fragment.mDatabind.imagePreviewTop.ivBack.performClick()
        assertTrue(preview.isFinishing)
    }
}
