package com.daltalin.gm.util

object InstalledAppsManager {

    /**
     * How the installed-app list can be read on this device (see app.core.InstalledAppsPermission).
     */
    enum class AppListAccessMode {
        SYSTEM_RUNTIME_PERMISSION,
        QUERY_CAPABILITY_UNAVAILABLE,
        UNTRUSTED_PERMISSION_PROVIDER,
        PLATFORM_ONLY
    }
}
