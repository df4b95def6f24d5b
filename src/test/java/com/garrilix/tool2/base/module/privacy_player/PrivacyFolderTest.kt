/*
 * Covers the first set of private folders, which share the privacy_picture directory and list only
 * their own file type. A video folder deletes its videos through the hint dialog and leaves other
 * files alone. The picture folder opens the picker with picture settings at once. The picker
 * fragment refuses a pick past its limit and shows a dialog that can be closed.
 */
package com.garrilix.tool2.base.module.privacy_player

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectActivity
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture.PicturePrivacyFolderActivity
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.video.VideoPrivacyFolderActivity
import com.garrilix.tool2.base.module.privacy_player.ui.ToolPhotoSelectFragment
import com.garrilix.tool2.databinding.Tool2ActivityVideoPrivacyFolderBindingImpl
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHintBinding
import com.garrilix.tool2.databinding.Tool2DialogSelectOverLimitBinding
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * Idles the looper first so the dialog's pending bindings have run, then returns the binding
     * of its content root.
     */
    private inline fun <reified B : androidx.databinding.ViewDataBinding> dialogBinding(): B {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return DataBindingUtil.getBinding<B>(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    @Test
    fun videoFolderSelectAllThenDeleteRemovesTheVideos() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "privacy_picture").apply { mkdirs() }
        listOf("a.mp4", "b.jpg").forEach { File(dir, it).writeText(it) }
        val page = Robolectric.buildActivity(VideoPrivacyFolderActivity::class.java).setup().get()
        // Only the .mp4 file is listed on the video page.
        assertEquals(1, page.adapter.itemCount)
        page.mDatabind.tvEdit.performClick()
        page.mDatabind.layoutSelectAll.performClick()
        assertTrue(page.mDatabind.ivSelectAll.isSelected)
        (page.mDatabind as Tool2ActivityVideoPrivacyFolderBindingImpl).mboundView3.performClick()
        dialogBinding<Tool2DialogFolderDeleteHintBinding>().btnDelete.performClick()
        // The picture file is kept, and the adapter empties.
        assertEquals(listOf("b.jpg"), dir.list()!!.toList())
        assertEquals(0, page.adapter.itemCount)
    }

    @Test
    fun pictureFolderAddOpensThePickerForPictures() {
        val page = Robolectric.buildActivity(PicturePrivacyFolderActivity::class.java).setup().get()
        page.mDatabind.ivAdd.performClick()
        val picker = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(ToolLibPhotoSelectActivity::class.java.name, picker.component!!.className)
        // The picture page sends media_type 0 and asks for the picks back through is_select_back.
        assertEquals(0, picker.getIntExtra("media_type", -1))
        assertTrue(picker.getBooleanExtra("is_select_back", false))
    }

    /** A tap past the picker's limit of 9 checks nothing and shows the over-limit dialog, which closes. */
    @Test
    fun pickPastTheLimitShowsTheOverLimitDialog() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES")
        val fragment = ToolPhotoSelectFragment()
        // The activity is given this fragment instance through pendingFragment, so the test can
        // reach it afterwards.
        ToolLibPhotoSelectActivity.pendingFragment = fragment
        Robolectric.buildActivity(ToolLibPhotoSelectActivity::class.java, Intent(app, ToolLibPhotoSelectActivity::class.java).putExtra("media_type", 0)).setup()
        // Ten items: indices 0 to 8 are checked (i < 9), so nine are taken, and index 9 is the
        // unchecked one.
        fragment.mediaLiveData.value = (0..9).mapTo(ArrayList()) { i -> LocalMedia().apply { path = "/p$i.jpg"; isChecked = i < 9 } }
        shadowOf(Looper.getMainLooper()).idle()
        val grid = fragment.mDatabind.recyclerView
        // A 20000 px tall layout gives all ten items view holders, so position 9 can be found.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        assertFalse(fragment.mediaList[9].isChecked)
        // The dialog is captured before its button is clicked, so its isShowing can be checked
        // again after it closes.
        val dialog = ShadowDialog.getLatestDialog()
        dialogBinding<Tool2DialogSelectOverLimitBinding>().ensureTv.performClick()
        assertFalse(dialog.isShowing)
    }
}
