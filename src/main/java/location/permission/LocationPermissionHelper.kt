/*
 * Drives the fine-location permission flow for a fragment and reports the outcome through optional
 * granted and denied callbacks. Each call to requestLocationPermission stores the callbacks first.
 * It then either reports a grant at once, shows a rationale dialog that can open the app settings
 * screen, or launches the system permission request. Both launchers deliver their results later
 * into the stored callbacks, so a newer request replaces the callbacks of an earlier one.
 */
package location.permission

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
import app.support.showInfoDialog
import com.talnenor.universal.R

class LocationPermissionHelper(registry: Fragment) : DefaultLifecycleObserver {

    /**
     * These are kept in fields because the launcher lambdas run after requestLocationPermission
     * has returned.
     */
    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    private val fragment: Fragment = registry

    /**
     * This is registered in a property initializer, so the helper must be constructed before the
     * fragment reaches STARTED; AndroidX throws if registration comes later.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) onGranted?.invoke() else onDenied?.invoke()
        }

    // Re-checks the permission once the user comes back from the app settings screen.
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The activity result itself is ignored; only the current permission state decides
            // which callback runs.
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) onGranted?.invoke() else onDenied?.invoke()
        }

    /**
     * Passing null for either callback makes that outcome a no-op.
     */
    fun requestLocationPermission(onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null) {
        this.onGranted = onGranted
        this.onDenied = onDenied
        when {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> this.onGranted?.invoke()

            // The user already denied once: explain and offer the app settings screen.
            ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) -> fragment.showInfoDialog(
                title = fragment.getString(R.string.title_permission_denied),
                msg = fragment.getString(R.string.localization_msg_location_permission_denied),
                positiveText = fragment.getString(R.string.app_setting),
                negativeText = fragment.getString(R.string.close),
                cancelable = false,
                onNegativeClick = { this.onDenied?.invoke() },
                onPositiveClick = {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${fragment.requireActivity().packageName}")
                    )
                    settingsLauncher.launch(intent)
                },
                onDismiss = { this.onDenied?.invoke() })

            else -> permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * This runs only if the helper is added as an observer of a lifecycle; when that lifecycle is
     * destroyed, unregistering releases both launchers.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher.unregister()
        settingsLauncher.unregister()
    }
}
