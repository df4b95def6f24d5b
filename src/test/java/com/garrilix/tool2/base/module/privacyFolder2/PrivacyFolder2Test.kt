package com.garrilix.tool2.base.module.privacyFolder2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectActivity
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity
import com.garrilix.tool2.base.module.privacy_player.ui.ToolPhotoSelectFragment
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHint2Binding
import com.garrilix.tool2.databinding.Tool2DialogResourceImportSuccess2Binding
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
    private fun folder(vararg names: String): File {
        val dir = File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "privacy_picture").apply { mkdirs() }
        names.forEach { File(dir, it).writeText(it) }
        return dir
    }

    private fun picture() = Robolectric.buildActivity(PicturePrivacyFolderActivity::class.java).setup().get()

    @Test
    fun emptyFolderShowsEmptyStateWithEditOff() {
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
        page.mDatabind.ivBack.performClick()
        assertFalse(page.adapter.editMode)
        assertFalse(page.isFinishing)
        page.mDatabind.ivBack.performClick()
        assertTrue(page.isFinishing)
    }
}
