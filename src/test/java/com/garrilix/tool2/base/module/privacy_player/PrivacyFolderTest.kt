package com.garrilix.tool2.base.module.privacy_player

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectActivity
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture.PicturePrivacyFolderActivity
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.video.VideoPrivacyFolderActivity
import com.garrilix.tool2.databinding.Tool2ActivityVideoPrivacyFolderBindingImpl
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHintBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The first private folders: the picker opens straight away and the files are listed by type. */
@RunWith(RobolectricTestRunner::class)
class PrivacyFolderTest {
    @Test
    fun pictureFolderAddOpensThePickerForPictures() {
        val page = Robolectric.buildActivity(PicturePrivacyFolderActivity::class.java).setup().get()
        page.mDatabind.ivAdd.performClick()
        val picker = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(ToolLibPhotoSelectActivity::class.java.name, picker.component!!.className)
        assertEquals(0, picker.getIntExtra("media_type", -1))
        assertTrue(picker.getBooleanExtra("is_select_back", false))
    }
}
