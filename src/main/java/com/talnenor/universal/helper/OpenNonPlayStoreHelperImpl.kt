package com.talnenor.universal.helper

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.support.getPackageInfoCompat

/**
 * Trả về Intent mở app store của hãng (không phải Play Store) nếu app store đó có trên thiết bị.
 */
class OpenNonPlayStoreHelperImpl(fragment: Fragment) :
    DefaultLifecycleObserver {
    private var fragment: Fragment? = fragment

    override fun onDestroy(owner: LifecycleOwner) {
        fragment = null
    }

    /**
     * Trả về [Intent] mở app store đầu tiên tìm thấy trên thiết bị
     * (Samsung, vivo, OPPO, Xiaomi), hoặc `null` nếu không có.
     */
    fun getStoreIntent(): Intent? {
        // Returns null after onDestroy. A Fragment that is still referenced but detached throws
        // here.
        val pm = fragment?.requireContext()?.packageManager ?: return null
        // Stores are checked in this order and the first one found wins.
        var intent = resolveLaunchIntent(pm, "com.sec.android.app.samsungapps")
        if (intent == null) {
            intent = resolveLaunchIntent(pm, "com.vivo.appstore")
        }
        if (intent == null) {
            intent = resolveLaunchIntent(pm, "com.oppo.market")
        }
        if (intent == null) {
            intent = resolveLaunchIntent(pm, "com.xiaomi.mipicks")
        }
        return intent
    }

    /**
     * Resolve launch intent cho một package bất kỳ.
     * Trả về `null` nếu app store không cài trên thiết bị.
     */
    fun resolveLaunchIntent(packageManager: PackageManager, packageName: String): Intent? {
        // A lookup that throws NameNotFoundException means the package is not installed.
        return try {
            packageManager.getPackageInfoCompat(packageName)
            // This can still be null for an installed package that has no launcher activity.
            packageManager.getLaunchIntentForPackage(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

}
