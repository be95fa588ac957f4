/*
 * Reads the device's Android ID from secure settings, returning null when it is missing, empty or
 * a known placeholder value.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import logging.Logger

@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String? = try {
    // Known placeholder values are not usable as a device id
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).let { id ->
        if (id.isNullOrEmpty() || id == "9774d56d682e549c" || id == "unknown" || id == "000000000000000") null
        else id
    }
} catch (e: Exception) {
    // A lookup that throws is logged and then treated like an unusable id.
    Logger.error(e, LogGetAndroidId())
    null
}
