/*
 * Requests ACCESS_FINE_LOCATION for a fragment and reports the outcome through one of two stored
 * callbacks. requestLocationPermission saves the callbacks and answers at once if the permission
 * is already held. When a rationale is due, it shows a dialog leading to the app's settings
 * screen; otherwise it launches the system request. Both launchers are registered while the helper
 * is constructed, and both route their results back to the stored callbacks.
 */
package com.talnenor.universal.divice.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talnenor.universal.R
import app.support.showInfoDialog

/**
 * Xin quyền ACCESS_FINE_LOCATION với rationale dialog khi bị từ chối.
 *
 * Launcher được đăng ký một lần khi khởi tạo helper và được hủy khi Fragment destroy.
 */
class FineLocationPermissionHelperImpl(
    private val registry: Fragment
) : DefaultLifecycleObserver {

    /**
     * Kept in fields because launcher results arrive after the request call returns; each request
     * replaces the previous pair.
     */
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null

    /**
     * registerForActivityResult must run before the fragment is started, so the helper has to be
     * built while the fragment is being created.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registry.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) onGranted?.invoke() else onDenied?.invoke()
        }

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registry.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings screen returns no permission result, so the permission is read again on
            // return; for example, a user who opens settings and backs out without changing
            // anything gets onDenied.
            val granted = ContextCompat.checkSelfPermission(
                registry.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            if (granted) onGranted?.invoke() else onDenied?.invoke()
        }

    /**
     * Runs only once the helper has been added as an observer of a lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher.unregister()
        settingsLauncher.unregister()
    }

    fun requestLocationPermission(
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?
    ) {
        this.onGranted = onGranted
        this.onDenied = onDenied

        val ctx = registry.requireContext()

        // Đã được cấp quyền
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGranted?.invoke()
            return
        }

        val activity = registry.requireActivity()

        // Người dùng đã từ chối trước đó → hiện rationale dialog
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Pressing close calls onDenied, while dismissing the dialog any other way calls
            // neither callback.
            registry.showInfoDialog(
                title = registry.getString(R.string.title_permission_denied),
                message = registry.getString(R.string.localization_msg_location_permission_denied),
                positiveText = registry.getString(R.string.app_setting),
                cancelText = registry.getString(R.string.close),
                onPositive = {
                    // Mở màn cài đặt của app để người dùng tự cấp quyền
                    settingsLauncher.launch(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", registry.requireContext().packageName, null)
                        )
                    )
                },
                onNegative = { onDenied?.invoke() },
                onDismiss = { }
            )
            return
        }

        // Reached when no rationale is due, which includes a first request.
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
