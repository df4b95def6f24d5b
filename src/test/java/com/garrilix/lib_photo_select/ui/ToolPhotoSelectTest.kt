/*
 * Runs the picture picker under Robolectric against a ContentProvider that serves MediaStore-like
 * rows built from files. The provider's query reads the SQL limit argument as "n offset m" and
 * returns rows m+1 to m+n of files. Paging therefore depends only on files, which the first test
 * fills before registering the provider under the "media" authority. open hands a fragment to
 * ToolLibPhotoSelectActivity through its static pendingFragment, and waitFor polls the main looper
 * while loading runs elsewhere. The tests cover paging with the nine-pick limit and the result, a
 * partial permission grant, and a start without extras.
 */
package com.garrilix.lib_photo_select.ui

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.widget.TextView
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacy_player.ui.ToolPhotoSelectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolPhotoSelectTest {
    /** MediaStore's files table as PictureSelector's page loader queries it: one row per file, "limit n offset m" honoured. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
            // A first page of 60 sends "60 offset 0", which splits into limit 60 and offset 0; a
            // null bundle or limit argument throws.
            val (limit, offset) = args!!.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)!!.split(" offset ").map { it.trim().toInt() }
            return MatrixCursor(projection).apply {
                // drop(offset).take(limit) trims to the page: with 70 files, offset 60 and limit
                // 60 give 10 rows, and offset 70 gives none. Ids start at offset+1, so they stay
                // unique across pages.
                files.drop(offset).take(limit).forEachIndexed { i, f ->
                    addRow(projection!!.map { when (it) {
                        "_id" -> offset + i + 1L; "_data" -> f.path; "mime_type" -> "image/jpeg"; "_size" -> f.length()
                        "_display_name" -> f.name; "bucket_display_name" -> "Camera"; "width", "height" -> 100; else -> 0
                    } }.toTypedArray())
                }
            }
        }
        /**
         * The selection-string query and the write methods return null or 0; within this provider,
         * only the Bundle query above returns rows.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Kept in the companion so the provider instance, which Robolectric creates itself, sees the
     * files the test set.
     */
    companion object { var files = listOf<File>() }

    private fun waitFor(done: () -> Boolean) {
        // Up to 250 rounds of idle plus a 20 ms sleep, about five seconds, before failing.
        repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
        fail("timed out")
    }

    /**
     * pendingFragment is set between build and setup, so the fragment is in place when the
     * activity is created.
     */
    private fun open(fragment: ToolLibPhotoSelectFragment) = Robolectric.buildActivity(ToolLibPhotoSelectActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ToolLibPhotoSelectActivity::class.java).putExtra("media_type", 0))
        .also { ToolLibPhotoSelectActivity.pendingFragment = fragment }.setup().get()

    /**
     * 70 pictures: page 1 fills the 3-column grid with 60 and their sizes; scrolling to the end loads page 2 (10 more),
     * then the empty page 3 ends paging. Taps check up to 9 with a message past it; confirm copies the picks into the
     * private folder and returns the originals.
     */
    @Test
    fun gridPagesSelectsUpToTheLimitAndConfirmHandsThePicksBack() {
        val app = RuntimeEnvironment.getApplication()
        // Each file holds 2048 bytes, which the grid shows as 2KB.
        files = (1..70).map { File(app.cacheDir, "p$it.jpg").apply { writeText("x".repeat(2048)) } }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Both media permissions are granted before open, so the picker can load without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val fragment = ToolPhotoSelectFragment()
        val picker = open(fragment)
        val grid = fragment.mDatabind.recyclerView
        // The first page fills the grid with 60 entries.
        waitFor { grid.adapter?.itemCount == 60 }
        assertEquals(files[0].path, fragment.mediaList[0].realPath)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals("2KB", grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.bottom_size_tv)!!.text)

        // Scrolling far past the end makes the grid load page 2, bringing the count to 70.
        grid.scrollBy(0, 1_000_000)
        waitFor { grid.adapter!!.itemCount == 70 }
        // Scrolling back and to the end again asks for page 3, which comes back empty and turns
        // load more off, leaving page at 3.
        grid.scrollBy(0, -1_000_000)
        grid.scrollBy(0, 1_000_000)
        waitFor { !grid.isEnabledLoadMore }
        assertEquals(3, fragment.page)
        assertEquals(70, fragment.mediaList.size)

        // Ten taps on the first ten cells: the tenth is refused, so only files 0 to 8 are checked
        // and the last toast reports the limit.
        for (i in 0 until 10) {
            grid.scrollToPosition(i)
            waitFor { grid.findViewHolderForAdapterPosition(i) != null }
            grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        assertEquals(files.take(9).map { it.path }, fragment.getCheckedMedia().map { it.realPath })
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast())

        fragment.mDatabind.confirmButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(files.take(9).map { it.path }, shadowOf(picker).resultIntent.getStringArrayListExtra(ToolPhotoSelectFragment.ORIGINS))
        // p9.jpg is the ninth pick; its copy lands in filesDir/privacy_picture, while the result
        // lists the original paths.
        assertTrue(File(app.filesDir, "privacy_picture/p9.jpg").exists())
        assertTrue(picker.isFinishing)
    }

    /** Granting pictures but not videos shows the denied dialog and loads nothing. */
    @Test
    fun partialGrantShowsTheDeniedDialog() {
        val fragment = ToolLibPhotoSelectFragment()
        val picker = open(fragment)
        // lastRequestedPermission holds the activity's own request made during setup.
        val asked = shadowOf(picker).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Each asked permission is answered granted (0) only if it is READ_MEDIA_IMAGES, otherwise
        // denied (-1).
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.READ_MEDIA_IMAGES) 0 else -1 }.toIntArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
        // A null adapter shows that loading never began.
        assertNull(fragment.adapter)
        assertFalse(picker.isFinishing)
    }

    /** Started with a bare intent (no extras), the picker still shows its pending fragment, as pictures. */
    @Test
    fun anIntentWithoutExtrasStillShowsThePendingFragment() {
        val fragment = ToolLibPhotoSelectFragment()
        ToolLibPhotoSelectActivity.pendingFragment = fragment
        // Built with no intent at all, so there are no extras.
        Robolectric.buildActivity(ToolLibPhotoSelectActivity::class.java).setup()
        assertTrue(fragment.isAdded)
        // The fragment's arguments still carry media_type 0, the value open passes for pictures.
        assertEquals(0, fragment.requireArguments().getInt("media_type", -1))
    }
}
