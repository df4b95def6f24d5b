/*
 * Decides whether the app may read the installed-app list. getAppListAccessMode first requires
 * QUERY_ALL_PACKAGES on Android 11 and later. It then finds the package that defines
 * GET_INSTALLED_APPS and checks that package's system flags to pick a mode. hasAppListPermission
 * checks the runtime grant only in SYSTEM_RUNTIME_PERMISSION mode and returns false in every other
 * mode.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

import com.daltalin.gm.util.InstalledAppsManager.AppListAccessMode

object InstalledAppsPermission {

    @JvmStatic
    fun hasAppListPermission(context: Context): Boolean {
        return when (getAppListAccessMode(context)) {
            AppListAccessMode.SYSTEM_RUNTIME_PERMISSION -> {
                val result = context.packageManager.checkPermission(
                    "com.android.permission.GET_INSTALLED_APPS",
                    context.packageName
                )
                result == PackageManager.PERMISSION_GRANTED
            }

            AppListAccessMode.QUERY_CAPABILITY_UNAVAILABLE,
            AppListAccessMode.UNTRUSTED_PERMISSION_PROVIDER,
            AppListAccessMode.PLATFORM_ONLY -> false
        }
    }

    @JvmStatic
    fun getAppListAccessMode(context: Context): AppListAccessMode {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // An exception from the check counts as not granted.
            val allowed = try {
                context.packageManager.checkPermission(
                    "android.permission.QUERY_ALL_PACKAGES",
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            } catch (error: Exception) {
                error.message
                false
            }

            if (!allowed) {
                return AppListAccessMode.QUERY_CAPABILITY_UNAVAILABLE
            }
        }

        return try {
            val packageManager = context.packageManager
            val permissionInfo = packageManager.getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0)
            val providerPackage = permissionInfo.packageName
                ?: return AppListAccessMode.UNTRUSTED_PERMISSION_PROVIDER

            val providerApp = packageManager.getApplicationInfo(providerPackage, 0)
            // A system app, or a system app replaced by an update, counts as a trusted definer of
            // the permission.
            val trusted = (providerApp.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (providerApp.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0

            if (trusted) {
                AppListAccessMode.SYSTEM_RUNTIME_PERMISSION
            } else {
                AppListAccessMode.UNTRUSTED_PERMISSION_PROVIDER
            }
        } catch (_: PackageManager.NameNotFoundException) {
            AppListAccessMode.PLATFORM_ONLY
        } catch (error: Exception) {
            error.message
            // Any other failure is treated like an untrusted provider.
            AppListAccessMode.UNTRUSTED_PERMISSION_PROVIDER
        }
    }
}
