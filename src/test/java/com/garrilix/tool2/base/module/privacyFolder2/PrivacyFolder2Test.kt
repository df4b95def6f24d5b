/*
 * Exercises the second set of private folders, whose items are real files under
 * filesDir/privacy_picture. folder seeds that directory, and picture builds the picture page over
 * it. dialogBinding reaches into the newest dialog to click its buttons. The tests cover the empty
 * state, leaving edit mode, deleting with the hint dialog, and importing through the picker and
 * the success dialog. They also cover the permission flow: the tip dialog after a soft refusal and
 * the settings hint after a permanent one.
 */
package com.garrilix.tool2.base.module.privacyFolder2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity
import com.garrilix.tool2.base.module.privacy_player.ui.ToolPhotoSelectFragment
import com.garrilix.tool2.databinding.Tool2ActivityPicturePrivacyFolder2BindingImpl
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHint2Binding
import com.garrilix.tool2.databinding.Tool2DialogPermissionHintBinding
import com.garrilix.tool2.databinding.Tool2DialogPermissionTipBinding
import com.garrilix.tool2.databinding.Tool2DialogResourceImportSuccess2Binding
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The second private folders: files are real files under filesDir/privacy_picture. */
@RunWith(RobolectricTestRunner::class)
class PrivacyFolder2Test {
    /**
     * Returns the directory even when given no names, which the import test uses to find copied
     * files.
     */
    private fun folder(vararg names: String): File {
        val dir = File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "privacy_picture").apply { mkdirs() }
        // Each file's text is its own name, so a copy can be checked by reading it back.
        names.forEach { File(dir, it).writeText(it) }
        return dir
    }

    private fun picture() = Robolectric.buildActivity(PicturePrivacyFolderActivity::class.java).setup().get()

    /** The latest dialog's binding, once its pending bindings (the click listeners) ran on the looper. */
    private inline fun <reified B : ViewDataBinding> dialogBinding(): B {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The content view's first child is the dialog's inflated root; getBinding gives null for
        // a view without a binding, and the !! then fails the test.
        return DataBindingUtil.getBinding<B>((dialog.findViewById<ViewGroup>(android.R.id.content)!!).getChildAt(0))!!
    }

    @Test
    fun emptyFolderShowsEmptyStateWithEditOff() {
        // Only a video is present, so the picture page treats the folder as empty.
        folder("a.mp4")
        val page = picture()
        assertFalse(page.mDatabind.tvEdit.isEnabled)
        assertEquals(View.GONE, page.mDatabind.rlv.visibility)
    }

    @Test
    fun backLeavesEditModeBeforeClosing() {
        folder("a.jpg")
        val page = picture()
        page.mDatabind.tvEdit.performClick()
        // The first back press only leaves edit mode; the second one, below, closes the page.
        page.mDatabind.ivBack.performClick()
        assertFalse(page.adapter.editMode)
        assertFalse(page.isFinishing)
        page.mDatabind.ivBack.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun selectAllThenDeleteRemovesThePicturesAfterTheHint() {
        // The video c.mp4 is not a picture, so select-all on the picture page leaves it out.
        val dir = folder("a.jpg", "b.png", "c.mp4")
        val page = picture()
        page.mDatabind.tvEdit.performClick()
        page.mDatabind.layoutSelectAll.performClick()
        (page.mDatabind as Tool2ActivityPicturePrivacyFolder2BindingImpl).tvDelete.performClick()
        dialogBinding<Tool2DialogFolderDeleteHint2Binding>().btnDelete.performClick()
        // Only the video is left after the delete.
        assertEquals(listOf("c.mp4"), dir.list()!!.toList())
        assertFalse(page.adapter.editMode)
        // Edit is switched off because no pictures remain.
        assertFalse(page.mDatabind.tvEdit.isEnabled)
    }

    /** Add: the picker's picks are copied into the folder; the success dialog deletes or keeps the originals. */
    @Test
    fun addCopiesPicksIntoTheFolderThenDeleteOrKeepTheOriginals() {
        // Both media permissions are granted up front, so the add button goes straight to the
        // picker.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        val page = Robolectric.buildActivity(VideoPrivacyFolderActivity::class.java).setup().get()
        for (name in listOf("gone.mp4", "kept.mp4")) {
            val origin = File(page.cacheDir, name).apply { writeText(name) }
            page.mDatabind.layoutAddVideo.performClick()
            val asked = shadowOf(page).nextStartedActivityForResult
            // The video page asks the picker for media_type 1; the first folder's picture page
            // uses 0.
            assertEquals(1, asked.intent.getIntExtra("media_type", -1))
            val picker = Robolectric.buildActivity(ToolLibPhotoSelectActivity::class.java, asked.intent).setup().get()
            val fragment = picker.supportFragmentManager.findFragmentById(R.id.content) as ToolPhotoSelectFragment
            // One checked item that points at the cache file plays the user's pick.
            fragment.mediaLiveData.value = arrayListOf(LocalMedia().apply { path = origin.path; realPath = origin.path; fileName = name; isChecked = true })
            fragment.mDatabind.confirmButton.performClick()
            // Hands the picker's result code and intent back to the page, which starts the copy.
            shadowOf(page).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            assertEquals(name, File(folder(), name).readText())
            val success = dialogBinding<Tool2DialogResourceImportSuccess2Binding>()
            (if (name == "gone.mp4") success.btnDelete else success.btnKeep).performClick()
            assertEquals(name == "kept.mp4", origin.exists())
        }
        // Both copies stay in the folder whichever button was pressed.
        assertEquals(2, page.adapter.itemCount)
    }

    private fun refuse(page: Activity, askAgain: Boolean) {
        for (name in listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)) {
            // A true rationale flag plays a refusal after which the system may still ask; false
            // plays a refusal for good.
            shadowOf(page.packageManager).setShouldShowRequestPermissionRationale(name, askAgain)
        }
        // Robolectric records the permission request as an activity started for result, carrying
        // the requested names.
        val prompt = shadowOf(page).nextStartedActivityForResult.intent
        val names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in names)
        // Every requested permission comes back as denied.
        shadowOf(page).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
    }

    /** Refused: the tip dialog asks again; refused for good: no picker, the hint dialog opens the settings. */
    @Test
    fun refusedMediaPermissionAsksAgainThenOffersTheSettings() {
        val page = picture()
        page.mDatabind.ivAdd.performClick()
        refuse(page, true)
        dialogBinding<Tool2DialogPermissionTipBinding>().btnAuth.performClick()
        refuse(page, false)
        // After the refusal for good, neither the picker nor another prompt was started.
        assertNull(shadowOf(page).nextStartedActivityForResult)
        dialogBinding<Tool2DialogPermissionHintBinding>().btnAuth.performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivityForResult.intent.action)
    }
}
