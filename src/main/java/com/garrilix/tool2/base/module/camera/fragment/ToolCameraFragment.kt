package com.garrilix.tool2.base.module.camera.fragment

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.base.base.BaseVmDbFragment
import com.garrilix.tool2.R
import com.garrilix.tool2.databinding.CustomFragmentToolCameraPageBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import core.CameraProxy
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.io.File

/**
 * The camera tool: a preview with flash, shutter, album and camera switch (handled by the
 * binding). A taken picture is saved and opened for cropping.
 */
class ToolCameraFragment : BaseVmDbFragment<BaseViewModel, CustomFragmentToolCameraPageBinding>() {
    var torchOn = false

    /** The album: a picked picture is copied to the cache and opened for cropping. */
    val albumLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && isAdded) {
            val file = File(requireContext().cacheDir, "album_" + System.currentTimeMillis() + ".jpg")
            requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            openCrop(file.path)
        }
    }

    override fun layoutId() = R.layout.custom_fragment_tool_camera_page

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(CameraProxy(this))
        // The camera opens with the view's lifecycle and asks for the camera permission itself.
        mDatabind.cameraView.setLifecycleOwner(viewLifecycleOwner)
        mDatabind.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val file = File(requireContext().cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
                result.toFile(file) { saved -> if (saved != null && isAdded) openCrop(saved.path) }
            }
        })
    }

    /** Replaces this page with the crop page for the picture at [path]. */
    fun openCrop(path: String) {
        val crop = ToolImageCropFragment()
        crop.arguments = Bundle().apply { putString("path", path) }
        parentFragmentManager.beginTransaction().replace(id, crop).commitAllowingStateLoss()
    }
}
