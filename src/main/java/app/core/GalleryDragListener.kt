/*
 * Handles a long press on a gallery thumbnail in the preview fragment by giving a 50 ms vibration
 * and then starting a drag through the ItemTouchHelper it was given.
 */
package app.core

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import com.luck.picture.libTool.SelectorNumberPreviewFragment
import com.luck.picture.libTool.SelectorNumberPreviewFragment.GalleryAdapter.GalleryViewHolder
import com.luck.picture.libTool.entity.LocalMedia

class GalleryDragListener(
    private val fragment: SelectorNumberPreviewFragment, // 预览 Fragment 的引用
    private val touchHelper: ItemTouchHelper             // 用于启动拖拽的 Helper
) : ItemLongPressListener {

    override fun onItemLongPress(holder: GalleryViewHolder, data: LocalMedia) {
        // 1. 震动
        val vibrator =
            (fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE))  as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))

        // 2. 检查限制：必须有数据，且最后一项不可拖拽
        val selection = fragment.mediaSelection ?: return
        // The vibration runs before this check, so a press with no selection or on the last item
        // still vibrates but never drags. With 4 items, positions 0 to 2 drag and 3 does not.
        if (holder.layoutPosition != selection.items.size - 1) {
            // 3. 启动拖拽
            touchHelper.startDrag(holder)
        }
    }
}
