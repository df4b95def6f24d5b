package app.core

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions and reports the outcome to a [PermissionRequestCallback]: onGranted with
 * the granted ones (and whether that is all of them), onDenied with the rest (and whether any of
 * them can no longer be asked for). The context must be a ComponentActivity unless everything is
 * already granted.
 */
class PermissionRequest(private val context: Context) {
    private val names = ArrayList<String>()

    /** Shows [rationale] in a dialog before the system prompt. */
    @JvmField
    var showRationale = true

    @JvmField
    var rationale: RationaleMessage? = null

    fun permissions(vararg permissions: String): PermissionRequest {
        names.addAll(permissions)
        return this
    }

    fun addPermission(permission: String): PermissionRequest {
        names.add(permission)
        return this
    }

    fun request(callback: PermissionRequestCallback) {
        // The READ_MEDIA_* permissions exist from API 33; older systems guard media by storage
        // read access.
        val wanted = names.map {
            if (Build.VERSION.SDK_INT < 33 && it.startsWith("android.permission.READ_MEDIA_")) Manifest.permission.READ_EXTERNAL_STORAGE else it
        }.distinct()
        val missing = wanted.filter { !isGranted(context, it) }
        if (missing.isEmpty()) {
            callback.onGranted(wanted, true)
            return
        }
        val activity = context as ComponentActivity
        val ask = {
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "permission_request#" + keys.getAndIncrement(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher.unregister()
                val granted = wanted.filter { isGranted(activity, it) }
                val denied = wanted - granted.toSet()
                if (granted.isNotEmpty()) {
                    callback.onGranted(granted, denied.isEmpty())
                }
                if (denied.isNotEmpty()) {
                    callback.onDenied(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
                }
            }
            launcher.launch(missing.toTypedArray())
        }
        val message = rationale
        if (showRationale && message != null) {
            AlertDialog.Builder(activity).setMessage(message.text)
                .setPositiveButton(android.R.string.ok) { _, _ -> ask() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onDenied(missing, false) }
                .show()
        } else {
            ask()
        }
    }

    companion object {
        private val keys = AtomicInteger()

        private fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Tells the user the permissions were refused for good and offers the app's settings page. */
        @JvmStatic
        fun showSettingsDialog(activity: Activity, permissions: List<String>) {
            AlertDialog.Builder(activity)
                .setMessage("权限已被拒绝，请在设置中手动开启：\n" + permissions.joinToString("\n"))
                .setPositiveButton("去设置") { _, _ ->
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    )
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /** Tells the user the feature cannot work without the permissions. */
        @JvmStatic
        fun showDeniedDialog(activity: Activity, permissions: List<String>) = showSettingsDialog(activity, permissions)
    }
}
