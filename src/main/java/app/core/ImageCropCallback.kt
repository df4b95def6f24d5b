/*
 * Handles the result of a uCrop bitmap crop by decoding the cropped file and passing the bitmap to
 * the fragment's view model. A toast is shown instead when decoding or cropping fails.
 */
package app.core

import android.graphics.BitmapFactory
import android.net.Uri

import com.garrilix.custom.camera.viewmodel.ToolImageCropViewModel
import com.garrilix.tool2.base.module.camera.fragment.ToolImageCropFragment
import com.yalantis.ucrop.callback.BitmapCropCallback

/**
 * UCrop 裁剪回调
 */
class ImageCropCallback(val fragment: ToolImageCropFragment) : BitmapCropCallback {

    override fun onBitmapCropped(
        resultUri: Uri,
        offsetX: Int,
        offsetY: Int
    ) {
        // decodeFile returns null when the file at the result path can't be read or decoded. That
        // case gets the same toast as a crop failure.
        val bitmap = BitmapFactory.decodeFile(resultUri.path)
        if (bitmap == null) {
            ShortToast.show(fragment.requireContext(), "")
        } else {
            val viewModel: ToolImageCropViewModel = fragment.mViewModel
            viewModel.loadBitmap(fragment.requireContext(), bitmap)
        }
    }

    override fun onCropFailure(t: Throwable) {
        ShortToast.show(fragment.requireContext(), "")
    }
}
