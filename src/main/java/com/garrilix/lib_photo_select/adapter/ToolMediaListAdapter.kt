/*
 * Shows local media as a grid of cells, each with a thumbnail, a size label and a check icon, and
 * toggles each item's isChecked flag when its cell is tapped. Selection state lives on the
 * LocalMedia objects in mediaList, and the adapter changes them in place. After each tap it hands
 * the whole list to itemClickListener and rebinds every row. With maxSelectNum equal to 1, taps
 * act as a single choice. Otherwise taps toggle items up to maxSelectNum checked, and onOverLimit
 * is reported at the cap.
 */
package com.garrilix.lib_photo_select.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrilix.tool2.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.core.MediaItemSelectListener

class ToolMediaListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: MediaItemSelectListener? = null
    /**
     * Assignment keeps the caller's list reference, so the isChecked changes made here are visible
     * to whoever owns the list.
     */
    var mediaList: List<LocalMedia> = mutableListOf()
    /**
     * Only the value 1 switches taps to single choice; any other value caps how many items may be
     * checked at once.
     */
    var maxSelectNum = 9
    var selectedIconRes = R.mipmap.lib_icon_photo_select
    var unselectedIconRes = R.mipmap.lib_icon_photo_un_select
    var selectionMode = 0
    /** In single selection, the index of the checked item. */
    var selectedIndex = 0

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val holder = viewHolder as ViewHolder
        // The delete and duration views are hidden on every bind, so they never show in this grid.
        holder.ivDelete.visibility = View.GONE

        val localMedia = mediaList[index]
        val path = localMedia.path
        holder.durationText.visibility = View.GONE

        // The icon is read from the model on each bind, so a rebind is enough to show a changed
        // selection.
        val iconResId = if (localMedia.isChecked) {
            selectedIconRes
        } else {
            unselectedIconRes
        }
        val selectImage = holder.selectImage
        selectImage.setImageResource(iconResId)
        selectImage.visibility = View.VISIBLE
        selectImage.isEnabled = true
        val requestManager = Glide.with(holder.itemView.context)
        val loadSource: Any = if (PictureMimeType.isContent(path)) Uri.parse(path) else path!!
        requestManager.load(loadSource)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.thumbnail)

        // 设置图片大小
        val size = localMedia.size
        var sizeText = ""
        // Sizes under 1024 bytes show as 1KB. Kilobytes are whole numbers because the division is
        // integer: 5000 bytes gives 4KB. Above that, 3,000,000 bytes gives 2.86MB; String.format
        // uses the default locale, so the decimal mark may differ.
        if (size<1024){
            sizeText="1KB"
        }else if (size<1024*1024){
            sizeText = (size/1024).toString() +"KB"
        }else{
            sizeText = String.format("%.2f", size * 1.0f / 1048576) + "MB"
        }
        holder.sizeText.text = sizeText

        // The listener captures the holder, the item and the position at bind time; index is later
        // used to reach mediaList.
        holder.itemView.setOnClickListener(ClickAction(holder,localMedia,index))
    }

    inner class ClickAction(var viewHolder: ToolMediaListAdapter.ViewHolder, var item: LocalMedia,var index: Int) : View.OnClickListener{
        override fun onClick(v: View?) {
            // Single choice clears every item and checks the tapped one. Tapping the item that is
            // already checked keeps it checked and still reports the list.
            if (maxSelectNum == 1) {
                mediaList.forEach { media -> media.isChecked = false }
                item.isChecked = true
                itemClickListener?.selectMediaCallBack(mediaList)
            } else {
                val isChecked = item.isChecked
                // A checked item is always unchecked, whatever the current count.
                if (isChecked) {
                    mediaList[index].isChecked = false
                    itemClickListener?.selectMediaCallBack(mediaList)

                } else {
                    // At the limit, tapping an unchecked item checks nothing and tells the listener
                    // the limit instead.
                    val count = mediaList.count { it.isChecked }
                    // For example, with maxSelectNum 9 and 9 items already checked, the tap only
                    // calls onOverLimit(9).
                    if (count >= maxSelectNum) {
                        itemClickListener?.onOverLimit(maxSelectNum)
                    } else {
                        mediaList[index].isChecked = true
                        itemClickListener?.selectMediaCallBack(mediaList)

                    }
                }
            }

            // A full rebind is needed because single choice can change the icons of other rows; it
            // also runs after an over-limit tap, where nothing changed.
            notifyDataSetChanged()
        }

    }

    /**
     * Views are looked up once per holder; a layout missing any of these ids fails at the !!
     * during creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.lib_item_photo_select, parent, false)
        val viewHolder = ViewHolder(itemView)
        viewHolder.thumbnail = itemView.findViewById(R.id.fiv)!!
        viewHolder.ivDelete = itemView.findViewById(R.id.iv_del)!!
        viewHolder.durationText = itemView.findViewById(R.id.tv_duration)!!
        viewHolder.selectImage = itemView.findViewById(R.id.select_iv)!!
        viewHolder.sizeText = itemView.findViewById(R.id.bottom_size_tv)!!
        return viewHolder
    }


    /**
     * Its fields are lateinit and are filled only by onCreateViewHolder, so reading them on a
     * holder built elsewhere throws.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var durationText: TextView
        lateinit var thumbnail: ImageView
        lateinit var selectImage: ImageView
        lateinit var ivDelete: ImageView
        lateinit var sizeText: TextView

    }

}
