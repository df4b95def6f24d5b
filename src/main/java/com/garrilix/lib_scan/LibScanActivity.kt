/*
 * Inflates the scan layout, hands its camera view the activity's lifecycle and then asks for the
 * CAMERA permission, leaving the outcome to ScanPermissionCallback.
 */
package com.garrilix.lib_scan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.PermissionRequest
import app.core.ScanPermissionCallback
import com.garrilix.tool2.databinding.Tool2ScanViewNormalBinding

/** The scanner: a camera preview that opens once the camera permission is granted. */
class LibScanActivity : AppCompatActivity() {
    lateinit var binding: Tool2ScanViewNormalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Tool2ScanViewNormalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view receives the lifecycle before the permission request starts.
        binding.cameraView.setLifecycleOwner(this)
        PermissionRequest(this).addPermission("android.permission.CAMERA").request(ScanPermissionCallback(0, this, true))
    }
}
