/*
 * loadBitmap writes the bitmap to a new JPEG in the app's cache directory, then hands that file's
 * path to observers through pathLiveData.
 */
package com.garrilix.custom.camera.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.io.File

/**
 * Saves the cropped picture and publishes its path.
 */
class ToolImageCropViewModel : BaseViewModel() {
    val pathLiveData = MutableLiveData<String>()

    fun loadBitmap(context: Context, bitmap: Bitmap) {
        // The millisecond timestamp keeps repeated crops from overwriting each other.
        val file = File(context.cacheDir, "crop_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // setValue must be called on the main thread, after the file is fully written and closed.
        pathLiveData.value = file.path
    }
}
