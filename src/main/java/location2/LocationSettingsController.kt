/*
 * Reports through resultCallback whether the device can supply location, starting from run or a
 * click. If GPS is already on it answers true at once; otherwise the Play Services settings client
 * checks a high-accuracy request and the answer comes from the returned states. A resolvable
 * failure opens the system resolution dialog through intentSenderLauncher, whose result re-reads
 * GPS state rather than the dialog's outcome.
 */
package location2

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import extensions.orDefault
import app.helpers.isGpsEnabled
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Checks the device location settings and reports through [resultCallback]
 * whether location can be used.
 */
class LocationSettingsController(
  val fragment: Fragment
) : View.OnClickListener, Runnable, DefaultLifecycleObserver {

  var resultCallback: ((Boolean) -> Unit)? = null

  /**
   * Both launchers are registered while the controller is constructed, so AndroidX requires it to
   * be created before the fragment finishes being created (initialization, onAttach or onCreate).
   */
  var settingsLauncher: ActivityResultLauncher<Intent>? =
    fragment.registerForActivityResult(StartActivityForResult()) {
      notifyCurrentState()
    }

  var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? =
    fragment.registerForActivityResult(StartIntentSenderForResult()) {
      notifyCurrentState()
    }

  override fun onClick(view: View?) {
    run()
  }

  override fun run() {
    // With no context, as when the fragment is detached, run returns without invoking
    // resultCallback, so the caller gets no answer.
    val context = fragment.context ?: return
    if (isGpsEnabled(context)) {
      onSettingsResult(true)
      return
    }

    val request = LocationSettingsRequest.Builder()
      .setAlwaysShow(true)
      .addLocationRequest(
        LocationRequest.create()
          .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
          .setInterval(10 * 1000L)        // 10 seconds, in milliseconds
          .setFastestInterval(5 * 1000L)  // 5 seconds, in milliseconds
      )
      .build()

    val task = LocationServices.getSettingsClient(context)
      .checkLocationSettings(request)

    // Usable if any of GPS, general or network location is usable; for example GPS off but network
    // location usable reports true.
    task.addOnSuccessListener { response ->
      onSettingsResult(
        response.locationSettingsStates?.isGpsUsable.orDefault(false) ||
          response.locationSettingsStates?.isLocationUsable.orDefault(false) ||
          response.locationSettingsStates?.isNetworkLocationUsable.orDefault(false)
      )
    }.addOnFailureListener { exception ->
      if (exception is ResolvableApiException) {
        intentSenderLauncher?.launch(IntentSenderRequest.Builder(exception.resolution).build())
      } else {
        onSettingsResult(false)
      }
    }.addOnCanceledListener {
      onSettingsResult(false)
    }
  }

  /**
   * Unregisters and drops both launchers; afterwards the null-safe launch does nothing, so a
   * resolvable failure yields no callback.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    settingsLauncher?.unregister()
    intentSenderLauncher?.unregister()
    settingsLauncher = null
    intentSenderLauncher = null
  }

  fun notifyCurrentState() {
    val context = fragment.context ?: return
    resultCallback?.invoke(isGpsEnabled(context))
  }

  fun onSettingsResult(enabled: Boolean) {
    resultCallback?.invoke(enabled)
  }

}
