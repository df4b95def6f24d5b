/*
 * Reads device and app facts one at a time, each straight from a platform service or Build
 * constant, with no shared state besides the random generator. Most readers wrap the platform call
 * in runCatching, so a security exception or a missing service ends as a fallback instead of a
 * crash; the version code falls back to 0, the SIM state to 0, and the VPN check to false.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import java.security.SecureRandom

/**
 * Device facts for the request parameters. Each read that the device refuses (permissions,
 * missing services) gives null.
 */
object DeviceUtils {
    /**
     * The alphabet of getRandom has 26 lower-case letters, 26 upper-case letters and 10 digits, 62
     * characters in all.
     */
    private const val RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    /**
     * One SecureRandom is shared by all getRandom calls.
     */
    private val random = SecureRandom()

    /**
     * Falls back to the JVM's http.agent property when the WebView default agent throws or is
     * null.
     */
    fun getUserAgent(context: Context): String? =
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: System.getProperty("http.agent")

    /** Lower-case hex MD5 of s; null for a null or empty s. */
    fun getMD5Str(s: String?): String? = if (s.isNullOrEmpty()) null else CryptoUtils.md5(s)

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context): String? =
        runCatching { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei }.getOrNull()

    /**
     * slot is the SIM slot index, for example 0 or 1 on a dual-SIM device.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context, slot: Int): String? =
        runCatching { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getImei(slot) }.getOrNull()

    @SuppressLint("HardwareIds")
    fun androidId(context: Context): String? =
        runCatching { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) }.getOrNull()

    /** True when the active network runs over a VPN. */
    fun hasUseVpnProxy(context: Context): Boolean = runCatching {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The == true check turns a null active network or null capabilities into false.
        manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }.getOrDefault(false)

    fun getVersionName(context: Context): String? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()

    /**
     * longVersionCode holds both halves of the version code; 0 when package info cannot be read.
     */
    fun getVersionCode(context: Context): Long =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode }.getOrDefault(0L)

    /**
     * Build constants need no permission, so these readers are not wrapped.
     */
    fun getSystemVersion(): String? = Build.VERSION.RELEASE

    fun getDeviceBrand(): String? = Build.BRAND

    fun getSystemModel(): String? = Build.MODEL

    /** TelephonyManager's SIM state, SIM_STATE_UNKNOWN (0) when it cannot be read. */
    fun getSIMCardStatus(context: Context): Int =
        runCatching { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState }.getOrDefault(0)

    /**
     * Each character is drawn on its own, so getRandom(4) may give "aZ09"; a length of 0 or below
     * gives an empty range and so an empty string.
     */
    fun getRandom(length: Int): String =
        (1..length).map { RANDOM_CHARS[random.nextInt(RANDOM_CHARS.length)] }.joinToString("")
}
