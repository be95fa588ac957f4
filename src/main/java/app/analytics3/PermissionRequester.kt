/*
 * Registers a permission-request launcher on the fragment at construction and sends the boolean
 * result to the onGranted or onDenied callbacks the caller sets. Construction has to happen before
 * the fragment is started, as registerForActivityResult requires. Once added as a lifecycle
 * observer, onDestroy unregisters the launcher and drops every reference.
 */
package app.analytics3

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionRequester(fragment: Fragment) : DefaultLifecycleObserver {
    var fragment: Fragment? = fragment
    var permissionLauncher: ActivityResultLauncher<String>? = null
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null

    init {
        // A callback left null when the result arrives means that result is ignored.
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission())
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

    override fun onDestroy(owner: LifecycleOwner) {
        // After this, the launcher cannot be used, and late results reach no callback.
        permissionLauncher?.unregister()
        permissionLauncher = null
        fragment = null
        onGranted = null
        onDenied = null
    }
}
