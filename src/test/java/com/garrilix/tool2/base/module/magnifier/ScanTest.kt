/*
 * Drives the magnifier from a previewed camera to the photo screen and checks that screen's
 * controls. openPhotoScreen is shared by both tests: it shows the camera preview, taps capture,
 * feeds frames until an activity start is recorded, and builds the photo screen from that intent.
 * touch builds multi-pointer MotionEvents by hand so that a two-finger pinch can be replayed on
 * the photo view.
 */
package com.garrilix.tool2.base.module.magnifier

import android.view.MotionEvent
import android.view.View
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
    /** The magnifier previews the camera; its capture saves a snapshot and opens it on the photo screen. */
    private fun openPhotoScreen(): PhotoViewActivity {
        setUpCameras()
        // Built only to the started state, and the controller is handed on to startPreview
        // together with the camera view.
        val controller = Robolectric.buildActivity(ScanActivity::class.java).create().start()
        val scan = controller.get()
        val view = scan.mDatabind.scanView.cameraView
        startPreview(controller, view)

        scan.mDatabind.tvTake.performClick()
        // peekNextStartedActivity does not consume the recorded intent, so nextStartedActivity on
        // the next line still returns it.
        feedFrames(view) { shadowOf(scan).peekNextStartedActivity() != null }
        val next = shadowOf(scan).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, next.component!!.className)
        val photo = Robolectric.buildActivity(PhotoViewActivity::class.java, next).setup().get()
        // Waits until the photo screen has finished loading, so callers see the picture in place.
        waitFor { !photo.isLoading }
        return photo
    }

    /** Sends a touch event with one pointer per (x, y) pair. */
    private fun touch(view: View, action: Int, vararg xy: Float) {
        // Integer division pairs the values: 4 floats give 2 pointers, and an odd trailing value
        // is ignored.
        val n = xy.size / 2
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f } }
        // Arguments after the coords are metaState 0, buttonState 0, x/y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0; down and event times are both 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun captureOpensThePhotoScreen() {
        val photo = openPhotoScreen()
        assertTrue(File(photo.imagePath!!).exists())
        photo.mDatabind.ivBack.performClick()
        assertTrue(photo.isFinishing)
    }

    /** A pinch on the photo screen's picture scales it and moves the zoom indicator. */
    @Test
    fun pinchMovesTheZoomIndicator() {
        val photo = openPhotoScreen()
        val view = photo.mDatabind.photoView
        assertEquals(0, photo.mDatabind.progressBar.progress)
        touch(view, MotionEvent.ACTION_DOWN, 20f, 100f)
        // Pointer index 1 is packed into the action: ACTION_POINTER_DOWN (5) or (1 shl 8) gives
        // 261.
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20f, 100f, 200f, 280f)
        // The first finger stays at (20, 100) while the second moves to (260, 340) and then (300,
        // 380). The span grows from about 255 px to about 396 px, a ratio near 1.56.
        for (to in listOf(260f, 300f)) touch(view, MotionEvent.ACTION_MOVE, 20f, 100f, to, to + 80f)
        assertTrue(view.scale > 1f)
        assertTrue(photo.mDatabind.progressBar.progress > 0)
    }
}
