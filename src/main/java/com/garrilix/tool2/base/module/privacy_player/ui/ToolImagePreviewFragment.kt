/*
 * Builds a pager over every file that PrivacyFolders lists for "image/" and loads each page's
 * image with Glide. It opens at the file whose absolute path equals the "path" argument. The file
 * list is read once in initView, so files added to or removed from the folder later do not show in
 * this pager.
 */
package com.garrilix.tool2.base.module.privacy_player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ImagePreviewHolder
import com.bumptech.glide.Glide
import com.garrilix.common.base.base.BaseVmDbFragment
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolders
import com.garrilix.tool2.databinding.Tool2FragmentImagePreviewBinding
import com.garrilix.tool2.databinding.Tool2ItemImagePreviewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Pages through the private pictures, starting at the one given as the "path" argument.
 */
class ToolImagePreviewFragment : BaseVmDbFragment<BaseViewModel, Tool2FragmentImagePreviewBinding>() {
    override fun layoutId() = R.layout.tool2_fragment_image_preview

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setData(ImagePreviewHolder(this))
        val files = PrivacyFolders.list(requireContext(), "image/").map { it.file }.toList()
        mDatabind.imageViewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = files.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = Tool2ItemImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // An anonymous holder is enough because each bind looks up the image view by its
                // id.
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(files[position]).into(holder.itemView.findViewById<android.widget.ImageView>(R.id.ivImage)!!)
            }
        }
        // When no file matches or the argument is absent, indexOfFirst gives -1.
        val start = files.indexOfFirst { it.absolutePath == arguments?.getString("path") }
        // maxOf turns -1 into page 0, and false jumps without animation. For example, a path equal
        // to the third file's gives 2 and opens the third page.
        mDatabind.imageViewPager.setCurrentItem(maxOf(start, 0), false)
    }
}
