package app.analytics3

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.support.getPackageInfoCompat
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppStoreIntentProvider(fragment: Fragment) : DefaultLifecycleObserver {
    private var fragment: Fragment? = fragment

    /**
     * A package that is not installed surfaces as NameNotFoundException and yields null. An
     * installed package with no launcher activity also yields null.
     */
    fun getLaunchIntentIfInstalled(packageManager: PackageManager, packageName: String): Intent? {
        return try {
            packageManager.getPackageInfoCompat(packageName)
            packageManager.getLaunchIntentForPackage(packageName)
        } catch (ex: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Tries five store packages (the makers' stores, then Play) in this fixed order and returns
     * the first launchable one. Returns null once the fragment is released, and requireContext
     * throws if the fragment is detached.
     */
    fun findStoreIntent(): Intent? {
        val packageManager = fragment?.requireContext()?.packageManager ?: return null
        return getLaunchIntentIfInstalled(packageManager, "com.sec.android.app.samsungapps")
            ?: getLaunchIntentIfInstalled(packageManager, "com.vivo.appstore")
            ?: getLaunchIntentIfInstalled(packageManager, "com.oppo.market")
            ?: getLaunchIntentIfInstalled(packageManager, "com.xiaomi.mipicks")
            ?: getLaunchIntentIfInstalled(packageManager, "com.android.vending")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment = null
    }
}
