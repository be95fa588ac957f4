/*
 * Checks Google Play for an app update and runs either an immediate or a flexible update flow.
 * startUpdate picks the update type, registers this object for install-state events and, when Play
 * reports an allowed update, starts the flow tagged with REQUEST_CODE; the activity's results come
 * back through onActivityResult. A finished download is caught in onStateUpdate or found again in
 * onStart. It then leads either to completeUpdate at once or to a snackbar whose action calls it.
 * onUpdateFailed is only invoked while the immediate type is selected, and it is cleared together
 * with the listener in onDestroy.
 */
package com.talnenor.universal.feature.indappupdate

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.AppUpdateState
import com.google.android.material.color.MaterialColors
import timber.log.Timber

/**
 * Tìm kiếm gói cập nhật mới khi vào app.
 */
class InAppUpdateHelperImpl(private val activity: Activity) :
    InAppUpdateHelper,
    DefaultLifecycleObserver,
    InstallStateUpdatedListener {
    companion object {
        /**
         * Tags the update flow so that onActivityResult can ignore results meant for other
         * requests.
         */
        private const val REQUEST_CODE = 9669
    }

    /**
     * Called when the flow is cancelled or fails, or when fetching update info fails, but only for
     * the immediate type; flexible failures are just logged.
     */
    override var onUpdateFailed: (() -> Unit)? = null

    /**
     * The manager is created on first use, so constructing the helper touches nothing from Play;
     * onDestroy creates it if nothing else has.
     */
    private val appUpdateManagerLazy: Lazy<AppUpdateManager> = lazy {
        AppUpdateManagerFactory.create(activity)
    }

    private val appUpdateManager: AppUpdateManager
        get() = appUpdateManagerLazy.value
    /**
     * Starts as FLEXIBLE and is overwritten by every startUpdate call; onStart,
     * showRestartSnackbar and the failure paths read the last value.
     */
    private var updateType = AppUpdateType.FLEXIBLE

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("requestCode: $requestCode - resultCode: $resultCode - data: $data")
        // Results with any other request code fall through untouched.
        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                // Approval needs no action here; download progress arrives through onStateUpdate.
                Activity.RESULT_OK -> {
                    Timber.d("Result Ok - handle user's approval")
                }

                Activity.RESULT_CANCELED -> {
                    Timber.d("Result Cancelled")
                    if (isImmediateUpdate()) {
                        onUpdateFailed?.invoke()
                    }
                }

                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Timber.d("Update Failure")
                    if (isImmediateUpdate()) {
                        onUpdateFailed?.invoke()
                    }
                }

                else -> {}
            }
        }
    }

    override fun startUpdate(appUpdateState: AppUpdateState) {
        // Any state other than AppUpdateState.Immediately yields a flexible update.
        updateType = if (appUpdateState is AppUpdateState.Immediately) {
            AppUpdateType.IMMEDIATE
        } else {
            AppUpdateType.FLEXIBLE
        }
        // This listener is what delivers the DOWNLOADED state to onStateUpdate, and it stays
        // registered until onDestroy.
        appUpdateManager.registerListener(this)

        // Task trả về AppUpdateInfo hiện tại.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks whether Google Play offers the requested update type.
        Timber.d("Checking for updates")
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Timber.d("appUpdateInfo: $appUpdateInfo")
            // Both checks must pass; for example, an available update that Play allows only as
            // flexible, while IMMEDIATE was asked for, starts nothing and calls no callback.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(updateType)
            ) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, REQUEST_CODE)
            }
        }.addOnFailureListener { e ->
            Timber.e(e)
            if (isImmediateUpdate()) {
                onUpdateFailed?.invoke()
            }
        }
    }

    // Shows the restart prompt once an update has been downloaded.
    override fun onStateUpdate(state: InstallState) {
        Timber.d("InstallState: $state")

        // Other states, such as downloading or installing, are only logged.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar()
        }
    }

    /**
     * For the immediate type this installs straight away. Otherwise the activity layout must
     * contain R.id.bottom_navigation_view as the snackbar anchor, and LENGTH_INDEFINITE keeps the
     * snackbar shown until it is dismissed, which the action does after calling completeUpdate.
     */
    fun showRestartSnackbar() {
        Timber.d("updateSuccess")
        if (isImmediateUpdate()) {
            // Immediate update: install right away.
            appUpdateManager.completeUpdate()
        } else {
            val snackbar = Snackbar.make(
                activity.findViewById(R.id.bottom_navigation_view),
                activity.getString(R.string.text_in_app_update_an_update_has_just_been_downloaded),
                Snackbar.LENGTH_INDEFINITE
            )
            val actionTitle = activity.getString(R.string.text_in_app_update_restart)
            // Reaches the action button by casting the snackbar view's first child to
            // SnackbarContentLayout, so it depends on that Material layout structure.
            val actionView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            // An empty restart label hides the button and removes its listener, leaving the
            // snackbar with no install action.
            if (!TextUtils.isEmpty(actionTitle)) {
                actionView.visibility = View.VISIBLE
                actionView.text = actionTitle
                actionView.setOnClickListener {
                    appUpdateManager.completeUpdate()
                    snackbar.dismiss()
                }
            } else {
                actionView.visibility = View.GONE
                actionView.setOnClickListener(null)
            }
            // Set the text color of the Snackbar action
            val backgroundColor =
                MaterialColors.getColor(activity, R.attr.colorOnSnackBar, this.javaClass.name)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                backgroundColor
            )

            snackbar.show()
        }
    }

    /**
     * onStart and onDestroy run only after this is called with the owner whose lifecycle should
     * drive the helper.
     */
    override fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Runs on every start, so returning to the app re-checks a pending update even without a new
     * startUpdate call.
     */
    override fun onStart(owner: LifecycleOwner) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when {
                // An update the app started is still running; an immediate one is resumed.
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    // An immediate update is already in progress; bring its flow back.
                    if (isImmediateUpdate()) {
                        // A flexible update already in progress is left to continue in the
                        // background.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, REQUEST_CODE)
                    }
                }

                // A downloaded update is finished right away for the immediate type and offered
                // through the snackbar for the flexible one.
                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    if (isImmediateUpdate()) {
                        // Install the downloaded update.
                        appUpdateManager.completeUpdate()
                    } else {
                        showRestartSnackbar()
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops install-state events and drops the failure callback so that neither outlives the
        // owner.
        appUpdateManager.unregisterListener(this)
        onUpdateFailed = null
    }

    /**
     * True only when updateType holds 1; startUpdate assigns it either AppUpdateType.IMMEDIATE or
     * AppUpdateType.FLEXIBLE.
     */
    fun isImmediateUpdate(): Boolean {
        return updateType == 1
    }

}
