/*
 * Turns a click or run call into a check that device location is enabled, asking the user to
 * enable it when it is off, and reports the outcome through the callback. run answers true at once
 * when GPS is on; otherwise the settings client checks a high-accuracy request, answering true on
 * success and launching the resolution dialog on a resolvable failure. When the user returns, the
 * launchers report the GPS state afresh, and onDestroy unregisters and drops them.
 */
package com.talnenor.universal.divice.location

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import app.helpers.isGpsEnabled

class FindMyLocationAction(private val fragment: Fragment) : View.OnClickListener, Runnable,
    DefaultLifecycleObserver {

    private var enableLocationLauncher: ActivityResultLauncher<Intent>? =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            reportEnabledState()
        }

    private var resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            reportEnabledState()
        }

    var callback: ((Boolean) -> Unit)? = null

    override fun onDestroy(owner: LifecycleOwner) {
        enableLocationLauncher?.unregister()
        resolutionLauncher?.unregister()
        enableLocationLauncher = null
        resolutionLauncher = null
    }

    override fun onClick(v: View?) {
        run()
    }

    override fun run() {
        // Without an attached context nothing is reported and the callback never fires.
        val context = fragment.context ?: return
        if (isGpsEnabled(context)) {
            notifyResult(true)
        } else {
            // 1000 * 10L gives a 10 000 ms interval and 1000 * 5L a 5 000 ms fastest interval.
            val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000 * 10L)
                .setFastestInterval(1000 * 5L)
            val locationSettingsRequest = LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(locationRequest).build()
            LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener { notifyResult(true) }
                .addOnFailureListener { e: Exception? ->
                    if (e is ResolvableApiException) {
                        // If building or launching the resolution request throws, the current GPS
                        // state is reported instead.
                        try {
                            val intentSender = e.resolution.intentSender
                            val request = IntentSenderRequest.Builder(intentSender).build()
                            resolutionLauncher?.launch(request)
                        } catch (ex: Exception) {
                            reportEnabledState()
                        }
                    } else {
                        // Non-resolvable failures and cancellations report the current GPS state
                        // rather than false.
                        reportEnabledState()
                    }
                }
                .addOnCanceledListener { reportEnabledState() }
        }
    }

    fun reportEnabledState() {
        val context = fragment.context ?: return
        callback?.invoke(isGpsEnabled(context))
    }

    /**
     * Unlike reportEnabledState, passes the given value on without rechecking GPS.
     */
    fun notifyResult(result: Boolean) {
        callback?.invoke(result)
    }

}
