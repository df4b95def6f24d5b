package com.garrilix.tool2.base.module.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.CamcorderProfile
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.camera.fragment.ToolCameraFragment
import com.garrilix.tool2.base.module.camera.fragment.ToolImageCropFragment
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.internal.WorkerHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import java.io.File

/** Idles the main looper until [done] holds; the camera engine works on its own thread. */
internal fun waitFor(done: () -> Boolean) {
    repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    fail("timed out")
}

private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

/** The camera the engine opened (Robolectric's ShadowCamera stands in for the device). */
internal fun camera(view: CameraView): Camera? {
    val engine = CameraView::class.java.getDeclaredField("mCameraEngine").apply { isAccessible = true }.get(view)
    return engine.javaClass.getDeclaredField("mCamera").apply { isAccessible = true }.get(engine) as Camera?
}

/** A back and a front camera with a torch (and the video profile CameraView's Camera1 engine reads), permission granted. */
internal fun setUpCameras() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    for (id in 0..1) {
        ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
            ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_LOW, 0, 0, 0, 30, 640, 480, 0, 0, 0, 0))
        Camera.open(id).run { parameters.set("flash-mode-values", "off,torch"); release() }
    }
}

/**
 * Shows [controller]'s started activity with [view] on the SurfaceView preview (the default GL preview needs EGL, which
 * Robolectric lacks), hands the preview its fake surface and waits until the camera previews.
 */
internal fun startPreview(controller: ActivityController<*>, view: CameraView) {
    view.preview = Preview.SURFACE
    controller.postCreate(null).resume().visible()
    val holder = (shadowOf(find(view, SurfaceView::class.java)!!) as ShadowSurfaceView).fakeSurfaceHolder
    holder.callbacks.forEach { it.surfaceChanged(holder, 0, 480, 640) }
    waitFor { camera(view)?.let { shadowOf(it).isPreviewing } == true }
}

/**
 * Feeds preview frames to the camera until [done]: the picture snapshot is taken from the next frame. Frames come on
 * CameraView's worker thread, so the snapshot's own frame handling ends before its (here instant) JPEG step runs there.
 */
internal fun feedFrames(view: CameraView, done: () -> Boolean) {
    val camera = camera(view)!!
    val size = camera.parameters.previewSize
    val frame = ByteArray(size.width * size.height * 3 / 2)
    waitFor { WorkerHandler.execute { shadowOf(camera).invokePreviewCallback(frame) }; done() }
}

@RunWith(RobolectricTestRunner::class)
class ToolCameraTest {
    /**
     * The page opens the back camera; flash toggles torch and its icon; switch reopens on the front camera;
     * the shutter's picture snapshot is saved and opened in the crop page.
     */
    @Test
    fun cameraPageFlashSwitchAndShutter() {
        setUpCameras()
        val controller = Robolectric.buildActivity(ToolCameraActivity::class.java).create().start()
        val activity = controller.get()
        val page = activity.supportFragmentManager.fragments.single() as ToolCameraFragment
        val view = page.mDatabind.cameraView
        startPreview(controller, view)

        page.mDatabind.ivFlash.performClick()
        assertEquals(Flash.TORCH, view.flash)
        waitFor { camera(view)!!.parameters.flashMode == Camera.Parameters.FLASH_MODE_TORCH }
        assertEquals(R.drawable.custom_tool_icon_light_open, shadowOf(page.mDatabind.ivFlash.drawable).createdFromResId)
        page.mDatabind.ivFlash.performClick()
        assertEquals(Flash.OFF, view.flash)
        waitFor { camera(view)!!.parameters.flashMode == Camera.Parameters.FLASH_MODE_OFF }
        assertEquals(R.drawable.custom_tool_icon_light_close, shadowOf(page.mDatabind.ivFlash.drawable).createdFromResId)

        page.mDatabind.btnSwitchCamera.performClick()
        assertEquals(Facing.FRONT, view.facing)
        waitFor { ShadowCamera.getLastOpenedCameraId() == 1 && camera(view)?.let { shadowOf(it).isPreviewing } == true }

        page.mDatabind.btnTakePicture.performClick()
        feedFrames(view) { activity.supportFragmentManager.fragments.singleOrNull() is ToolImageCropFragment }
        val crop = activity.supportFragmentManager.fragments.single()
        assertTrue(File(crop.requireArguments().getString("path")!!).exists())
    }

    @Test
    fun backClosesTheCameraScreen() {
        val activity = Robolectric.buildActivity(ToolCameraActivity::class.java).setup().get()
        (activity.supportFragmentManager.fragments.single() as ToolCameraFragment).mDatabind.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Album: with storage read access granted it opens the system's image picker. */
    @Test
    fun albumOpensThePickerWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ToolCameraActivity::class.java).setup().get()
        (activity.supportFragmentManager.fragments.single() as ToolCameraFragment).mDatabind.btnAlbum.performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", intent.action to intent.type)
    }

    /** Album refused for good: no picker, the dialog offering the app's settings page shows. */
    @Test
    fun albumRefusedOffersTheSettings() {
        val activity = Robolectric.buildActivity(ToolCameraActivity::class.java).setup().get()
        (activity.supportFragmentManager.fragments.single() as ToolCameraFragment).mDatabind.btnAlbum.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing && shadowOf(dialog).message.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.action == Intent.ACTION_GET_CONTENT })
    }
}
