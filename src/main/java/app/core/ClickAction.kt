/*
 * Serves as one click listener for two unrelated views, choosing the behaviour by kind, which each
 * constructor fixes: 0 for a media-grid cell and 1 for a scan-type indicator tab. The constructors
 * store their typed arguments in untyped fields, and onClick casts them back, so the fields only
 * make sense together with kind.
 */
package app.core

import android.view.View
import com.garrilix.lib_photo_select.adapter.ToolMediaListAdapter
import com.garrilix.lib_scan.common.bean.ScanItemMenu
import com.garrilix.lib_scan.impl.LibScanIndicatorViewImpl
import com.luck.picture.lib.entity.LocalMedia
import net.lucode.hackware.magicindicator.MagicIndicator

class ClickAction : View.OnClickListener {
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any

    @JvmField
    val holder: Any

    @JvmField
    val data: Any?

    @JvmField
    val position: Int

    constructor(
        owner: ToolMediaListAdapter,
        holder: ToolMediaListAdapter.ViewHolder,
        data: LocalMedia,
        position: Int,
    ) {
        this.kind = 0
        this.owner = owner
        this.holder = holder
        this.data = data
        this.position = position
    }

    constructor(
        owner: MagicIndicator,
        position: Int,
        holder: LibScanIndicatorViewImpl,
        data: List<ScanItemMenu>?,
    ) {
        this.kind = 1
        this.owner = owner
        this.position = position
        this.holder = holder
        this.data = data
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
            val adapter = owner as ToolMediaListAdapter
            val holder = holder as ToolMediaListAdapter.ViewHolder
            val media = data as LocalMedia
            // Mode 0 keeps a single selection: clear the previous one and check this item.
            if (adapter.selectionMode == 0) {
                // adapter.selectedIndex holds the index of the current single selection and must be a valid
                // index into mediaList.
                adapter.mediaList[adapter.selectedIndex].setChecked(false)
                adapter.notifyItemChanged(adapter.selectedIndex)
                // selectedIndex was just unchecked, so clicking the already-selected item yields
                // selectedIconRes. For example, with selectedIndex 2 and position 2, item 2 turns
                // false, then media.isChecked() is false, and the icon and the check are set back
                // on.
                val resId: Int = if (media.isChecked()) {
                    adapter.unselectedIconRes
                } else {
                    adapter.selectedIconRes
                }
                holder.selectImage.setImageResource(resId)
                media.setChecked(true)
                adapter.selectedIndex = position
            } else {
                // Multi mode counts checked items and refuses a new check at the limit. For
                // example, with maxSelectNum 9 and 9 items checked, clicking an unchecked item
                // calls onOverLimit(9) and returns before onSelectChanged, while clicking a
                // checked one unchecks it.
                var selectedCount = 0
                for (item in adapter.mediaList) {
                    if (item.isChecked()) {
                        selectedCount++
                    }
                }
                if (selectedCount >= adapter.maxSelectNum && !adapter.mediaList[position].isChecked()) {
                    adapter.itemClickListener?.listener?.onOverLimit(adapter.maxSelectNum)
                    return
                }
                media.setChecked(!media.isChecked())
                holder.selectImage.setImageResource(
                    if (media.isChecked()) adapter.selectedIconRes else adapter.unselectedIconRes
                )
                adapter.notifyDataSetChanged()
            }
            adapter.itemClickListener?.listener?.onSelectChanged()
        }

        else -> {
            // Any kind other than 0 lands here. data must be a non-null list with an entry at
            // position, or the cast or the lookup throws.
            val indicator = this.owner as MagicIndicator
            val libScanIndicatorViewImpl = this.holder as LibScanIndicatorViewImpl
            val scanMenus = data as List<ScanItemMenu>
            indicator.navigator?.onPageSelected(position)
            indicator.navigator?.onPageScrollStateChanged(position)
            libScanIndicatorViewImpl.setScanType(scanMenus[position].type)
        }
        }
    }
}
