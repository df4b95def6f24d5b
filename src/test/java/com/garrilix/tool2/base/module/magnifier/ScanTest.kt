package com.garrilix.tool2.base.module.magnifier

import com.garrilix.tool2.base.module.camera.feedFrames
import com.garrilix.tool2.base.module.camera.setUpCameras
import com.garrilix.tool2.base.module.camera.startPreview
import com.garrilix.tool2.base.module.camera.waitFor
import com.garrilix.tool2.base.module.magnifier.photo.PhotoViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /** The magnifier previews the camera; its capture saves a snapshot and opens it on the photo screen, whose back closes it. */
    @Test
    fun captureOpensThePhotoScreen() {
        setUpCameras()
        val controller = Robolectric.buildActivity(ScanActivity::class.java).create().start()
        val scan = controller.get()
        val view = scan.mDatabind.scanView.cameraView
        startPreview(controller, view)

        scan.mDatabind.tvTake.performClick()
        feedFrames(view) { shadowOf(scan).peekNextStartedActivity() != null }
        val next = shadowOf(scan).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, next.component!!.className)
        val photo = Robolectric.buildActivity(PhotoViewActivity::class.java, next).setup().get()
        assertTrue(File(photo.imagePath!!).exists())
        waitFor { !photo.isLoading }
        photo.mDatabind.ivBack.performClick()
        assertTrue(photo.isFinishing)
    }
}
