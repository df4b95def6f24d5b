package com.garrilix.common.fingerprint

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.garrilix.common.app.JlApp
import java.security.MessageDigest

/**
 * The device fingerprint: SHA-256 (hex) of the ANDROID_ID and the build fingerprint, brand and
 * model. onFail gets the reason when it cannot be read.
 */
object FingerprintUtils {

    @SuppressLint("HardwareIds")
    fun getFingerprint(onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        runCatching {
            val androidId = Settings.Secure.getString(JlApp.instance.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val source = listOf(androidId, Build.FINGERPRINT, Build.BRAND, Build.MODEL).joinToString("|")
            MessageDigest.getInstance("SHA-256").digest(source.toByteArray()).joinToString("") { "%02x".format(it) }
        }.fold(onSuccess) { onFail(it.message ?: it.javaClass.simpleName) }
    }
}
