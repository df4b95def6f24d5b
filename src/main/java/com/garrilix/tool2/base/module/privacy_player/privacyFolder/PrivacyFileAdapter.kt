/*
 * Binds each Privacy to a cell with a centre-cropped thumbnail and a check mark that is visible
 * only in edit mode. The selection is kept as absolute paths in selectedPaths, which presenters
 * copy to delete by path. PrivacyFolders.setEditMode sets editMode, clears the selection and
 * redraws everything, so a mode switch never keeps old checks.
 */
package com.garrilix.tool2.base.module.privacy_player.privacyFolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.Privacy
import com.bumptech.glide.Glide
import com.garrilix.tool2.R

/**
 * Grid of private files. In edit mode a tap checks or unchecks a file by its absolute path;
 * otherwise it opens [onOpen].
 */
class PrivacyFileAdapter(private val onOpen: (Privacy) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val list = ArrayList<Privacy>()

    @JvmField
    val selectedPaths = ArrayList<String>()

    @JvmField
    var editMode = false

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tool2_item_privacy, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val privacy = list[position]
        val path = privacy.file.absolutePath
        Glide.with(holder.itemView).load(privacy.file).centerCrop().into(holder.itemView.findViewById<ImageView>(R.id.ivImage)!!)
        val check = holder.itemView.findViewById<ImageView>(R.id.ivCheck)!!
        check.visibility = if (editMode) ImageView.VISIBLE else ImageView.GONE
        // Checked when the file's path is already in selectedPaths; the lookup scans the list.
        check.isSelected = path in selectedPaths
        holder.itemView.setOnClickListener {
            if (!editMode) {
                onOpen(privacy)
            } else {
                // This is a toggle. remove returns false only when the path was absent, and only
                // then is it added, so a path never appears twice.
                if (!selectedPaths.remove(path)) selectedPaths.add(path)
                // Redraws only this cell so its check mark follows the change.
                notifyItemChanged(position)
            }
        }
    }
}
