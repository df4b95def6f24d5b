package app.core

import com.garrilix.tool2.base.module.camera.fragment.ToolImageCropFragment

/**
 * Posted by the crop screen: kind 2 closes the screen once the cropped picture was handed over.
 */
class ImageCropRunnable(private val fragment: ToolImageCropFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            fragment.activity?.finish()
        }
    }
}
