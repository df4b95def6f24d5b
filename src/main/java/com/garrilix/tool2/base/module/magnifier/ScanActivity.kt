/*
 * Runs the magnifier. The scan view's camera preview starts half zoomed with the flash off. The
 * take button grabs a snapshot, writes it to a timestamped cache file and opens PhotoViewActivity
 * with that file's path as the "image_path" extra.
 */
package com.garrilix.tool2.base.module.magnifier

import android.content.Intent
import android.os.Bundle
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.magnifier.photo.PhotoViewActivity
import com.garrilix.tool2.databinding.Tool2ScanActivityScanBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.io.File

/**
 * The magnifier: a zoomed camera preview. Capturing saves a snapshot and opens it for zooming.
 */
class ScanActivity : BaseDbActivity<BaseViewModel, Tool2ScanActivityScanBinding>() {
    override fun layoutId() = R.layout.tool2_scan_activity_scan

    override fun initView(savedInstanceState: Bundle?) {
        val cameraView = mDatabind.scanView.cameraView
        // CameraView zoom is a fraction from 0 to 1 of the camera's range, so 0.5 is midway.
        cameraView.zoom = 0.5f
        cameraView.flash = Flash.OFF
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // The millisecond timestamp gives each capture its own file, so earlier pictures
                // are not overwritten.
                val file = File(cacheDir, "magnifier_" + System.currentTimeMillis() + ".jpg")
                result.toFile(file) { saved ->
                    if (saved != null && !isPageInvalid()) {
                        startActivity(Intent(this@ScanActivity, PhotoViewActivity::class.java).putExtra("image_path", saved.path))
                    }
                }
            }
        })
        mDatabind.ivBack.setOnClickListener { finish() }
        // A snapshot is taken from the preview stream rather than as a full capture.
        mDatabind.tvTake.setOnClickListener { cameraView.takePictureSnapshot() }
    }
}
