package com.garrilix.tool2.base.module.camera.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.core.CropFragmentHolder
import app.core.ImageCropCallback
import app.core.LiveDataObserverDispatcher
import app.core.ImagePathEvent
import com.garrilix.common.base.base.BaseVmDbFragment
import com.garrilix.custom.camera.viewmodel.ToolImageCropViewModel
import com.garrilix.tool2.R
import com.garrilix.tool2.databinding.CustomFragmentToolImageCropBinding
import java.io.File

/**
 * Crops the picture given as the "path" argument. The cropped picture's path is posted as an
 * [ImagePathEvent], then the screen closes.
 */
class ToolImageCropFragment : BaseVmDbFragment<ToolImageCropViewModel, CustomFragmentToolImageCropBinding>() {
    val handler = Handler(Looper.getMainLooper())

    override fun layoutId() = R.layout.custom_fragment_tool_image_crop

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setData(CropFragmentHolder(this))
        val source = File(requireArguments().getString("path")!!)
        mDatabind.ucropView.cropImageView.setImageUri(
            Uri.fromFile(source),
            Uri.fromFile(File(requireContext().cacheDir, "crop_output.jpg"))
        )
    }

    override fun createObserver() {
        mViewModel.pathLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 3))
    }

    /** Crops to the frame; ImageCropCallback hands the result to the view model. */
    fun cropImage() {
        mDatabind.ucropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, ImageCropCallback(this))
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
