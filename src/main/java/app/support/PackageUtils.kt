/*
 * Fetches PackageInfo with no flags, using the PackageInfoFlags overload on Android 13 and later
 * and the int overload before that.
 */
package app.support

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    else @Suppress("DEPRECATION") getPackageInfo(packageName, 0)
