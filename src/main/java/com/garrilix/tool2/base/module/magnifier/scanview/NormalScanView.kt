package com.garrilix.tool2.base.module.magnifier.scanview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.garrilix.tool2.databinding.Tool2ScanViewNormalBinding
import com.otaliastudios.cameraview.CameraView

/**
 * The magnifier's camera preview. It follows its activity's lifecycle; the camera asks for its
 * permission itself when it opens.
 */
class NormalScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = Tool2ScanViewNormalBinding.inflate(LayoutInflater.from(context), this, true)

    val cameraView: CameraView
        get() = binding.cameraView

    val activity: FragmentActivity
        get() = context as FragmentActivity

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cameraView.setLifecycleOwner(activity)
    }
}
