package app.analytics3

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import h.d_2
import q1.c_2
import q1.k_2

/**
 * Must be constructed before the fragment is created, because registerForActivityResult is called
 * in init.
 */
class PermissionRequester(fragment: Fragment) : c_2 {
    private var fragment: Fragment? = fragment
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null

    init {
        permissionLauncher = fragment.registerForActivityResult(d_2())
        { grantResult ->
            when (grantResult) {
                true -> {
                    onGranted?.invoke()
                }

                false -> {
                    onDenied?.invoke()
                }
            }
        }
    }

    /**
     * Releases the launcher, the fragment and both callbacks. A result arriving afterwards reaches
     * no callback.
     */
    override fun e(owner: k_2) {
        permissionLauncher?.unregister()
        permissionLauncher = null
        fragment = null
        onGranted = null
        onDenied = null
    }
}
