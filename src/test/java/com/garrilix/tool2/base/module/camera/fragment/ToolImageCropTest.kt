/*
 * Checks the camera page's hand-off to the crop page and what happens after a crop. A real JPEG is
 * written to the cache so that ucrop's view has a picture to decode. The test calls the crop
 * callback itself and listens for the resulting ImagePathEvent on EventBus, subscribed only for
 * that window. It then advances the main looper's clock to see that the screen closes only after
 * the delay.
 */
package com.garrilix.tool2.base.module.camera.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.core.ImageCropCallback
import app.core.ImagePathEvent
import com.garrilix.tool2.base.module.camera.ToolCameraActivity
import com.garrilix.tool2.base.module.camera.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolImageCropTest {
    /**
     * Written only by onPath, so it stays null unless an event arrives while this test is
     * registered.
     */
    private var handed: String? = null

    @Subscribe
    fun onPath(event: ImagePathEvent) { handed = event.path }

    /**
     * The camera page opens the crop page for its picture, which loads into ucrop's view; ucrop's result (its BitmapCropCallback) is saved and the
     * saved path is posted as an ImagePathEvent, then the screen closes 100 ms later.
     */
    @Test
    fun croppedPictureIsSavedAndItsPathHandedOn() {
        val activity = Robolectric.buildActivity(ToolCameraActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "shot.jpg")
        // A 40x30 bitmap compressed to a real JPEG file, so the crop view has a decodable image
        // and not an empty file.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        (activity.supportFragmentManager.fragments.single() as ToolCameraFragment).openCrop(picture.path)
        // Runs the pending fragment transaction; without it the crop fragment is not attached yet
        // and single() below would still find the camera fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val crop = activity.supportFragmentManager.fragments.single() as ToolImageCropFragment
        assertEquals(picture.path, crop.requireArguments().getString("path"))
        // The test goes on only once ucrop's view holds a decoded bitmap, so the crop callback
        // below never acts on an unloaded view.
        waitFor { crop.mDatabind.ucropView.cropImageView.viewBitmap != null }

        EventBus.getDefault().register(this)
        try {
            // The picture's own file is given as the cropped result's Uri; the two zeros are
            // passed straight to the callback.
            ImageCropCallback(crop).onBitmapCropped(Uri.fromFile(picture), 0, 0)
            // Drains the posted work while still registered, so the event is delivered before
            // unregister runs.
            shadowOf(Looper.getMainLooper()).idle()
        } finally { EventBus.getDefault().unregister(this) }
        assertEquals(crop.mViewModel.pathLiveData.value, handed)
        assertTrue(File(handed!!).exists())
        // Right after the event the activity is not finishing yet; the close waits on the looper's
        // clock.
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.isFinishing)
    }
}
