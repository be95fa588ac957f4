/*
 * Wraps a permission-request launcher that is registered on a fragment at construction and sends
 * its result to onGranted or onDenied. onDestroy unregisters the launcher and drops the fragment
 * and both callbacks.
 */
package com.talnenor.universal.helper

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NotificationPermissionHelperImpl(
    fragment: Fragment,
) :
    DefaultLifecycleObserver {
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null

    private var fragment: Fragment? = fragment
    /**
     * Registration happens in the initializer, so the helper must be constructed before the
     * fragment is started.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) onGranted?.invoke() else onDenied?.invoke()

    }

    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher?.unregister()
        permissionLauncher = null
        fragment = null
        onGranted = null
        onDenied = null
    }
}
