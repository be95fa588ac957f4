/*
 * Checks Google Play services before asking for location permission. On success it requests
 * permission, and on a user-resolvable error it shows the library's error dialog. Any other result
 * shows a snackbar, and permission is not requested.
 */
package delivery.searchzipcode.ui

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.talnenor.universal.R
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class PlayServicesChecker(private val fragment: DeliverySearchZipcodeFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val result = apiAvailability.isGooglePlayServicesAvailable(fragment.requireContext())
            if (result != ConnectionResult.SUCCESS) {
                if (apiAvailability.isUserResolvableError(result)) {
                    apiAvailability.getErrorDialog(
                        fragment,
                        result,
                        1
                    )?.show()
                } else {
                    val snackbar =
                        Snackbar.make(requireView(), getString(R.string.msg_google_play_service_unavailable), -2)
                    snackbar.show()
                }
            } else {
                requestLocationPermission()
            }
        }
    }
}
