/*
 * Long-click handler for a gallery item. It passes the holder and media to the outer selection's
 * item long-click listener, if one is set, and always returns true, so the click counts as
 * consumed.
 */
package app.core

import android.view.View

import com.luck.picture.libTool.SelectorNumberPreviewFragment.GalleryAdapter.GalleryViewHolder
import com.luck.picture.libTool.entity.LocalMedia

class GalleryLongClickListener(
    private val outer: MediaSelection,
    private val holder: GalleryViewHolder,
    position: Int,
    private val media: LocalMedia
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        outer.itemLongClickListener?.onItemLongClick(holder, media)
        return true
    }
}
