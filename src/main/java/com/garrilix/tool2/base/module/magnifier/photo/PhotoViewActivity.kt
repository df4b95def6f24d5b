/*
 * Displays one picture file for zooming. The path comes from the "image_path" extra, and Glide
 * loads it into the photo view. A PhotoViewActivityHolder wrapping this activity becomes the
 * attacher's scale holder. isLoading is exposed to Java and stays true from the start of the load
 * until Glide reports either success or failure.
 */
package com.garrilix.tool2.base.module.magnifier.photo

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.core.PhotoViewActivityHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.databinding.Tool2ScanActivityPhotoBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Shows the magnifier's picture (the "image_path" extra) for zooming; the progress bar shows the
 * zoom as a share of the maximum once the picture has loaded.
 */
class PhotoViewActivity : BaseDbActivity<BaseViewModel, Tool2ScanActivityPhotoBinding>() {
    @JvmField
    var imagePath: String? = null

    @JvmField
    var isLoading = false

    override fun layoutId() = R.layout.tool2_scan_activity_photo

    override fun initView(savedInstanceState: Bundle?) {
        imagePath = intent.getStringExtra("image_path")
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.photoView.attacher.scaleHolder = PhotoViewActivityHolder(this)
        // Set before the request is issued, so it is already true if a callback arrives at once.
        isLoading = true
        Glide.with(this).load(imagePath).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                isLoading = false
                // Returning false lets Glide continue with its own failure handling; returning
                // true would consume the event.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                isLoading = false
                // Returning false means Glide still places the drawable into the photo view
                // itself.
                return false
            }
        }).into(mDatabind.photoView)
    }
}
