package app.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * The build's settings: its type (staging, debug or release), whether it logs, and its version,
 * with prepare() giving the version name and enableLogging() the version code.
 */
interface Storage {
    val isStaging: Boolean
    fun getBuildType(): String
    fun isProduction(): Boolean
    fun isLoggingEnabled(): Boolean
    fun prepare(): String
    fun enableLogging(): Long
}

/**
 * Reads the settings from the installed package: a debuggable package is a debug build that logs,
 * any other is the production release. A package whose name ends in ".staging" is a staging build.
 */
class PackageStorage(private val context: Context) : Storage, storage.Storage {

    private var packageInfo: PackageInfo? = null

    /** Reads the installed package's version once; prepare() and enableLogging() use it after. */
    override fun load() {
        packageInfo = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
    }

    private fun info(): PackageInfo {
        if (packageInfo == null) load()
        return packageInfo ?: throw PackageManager.NameNotFoundException(context.packageName)
    }

    /** Set once the analytics SDK reports itself initialised (onSdkInitialized). */
    var isSdkInitialized: Boolean = false
        private set

    override fun onSdkInitialized() {
        isSdkInitialized = true
    }

    private val debuggable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override val isStaging: Boolean
        get() = context.packageName.endsWith(".staging")

    override fun getBuildType(): String = when {
        isStaging -> "staging"
        debuggable -> "debug"
        else -> "release"
    }

    override fun isProduction(): Boolean = !isStaging && !debuggable

    override fun isLoggingEnabled(): Boolean = debuggable

    override fun prepare(): String = runCatching {
        info().versionName
    }.getOrNull().orEmpty()

    override fun enableLogging(): Long = runCatching {
        val info = info()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }.getOrDefault(0L)
}
