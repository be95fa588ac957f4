package app.update

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.AppUpdateState
import app.support.getThemeColor
import logging.Logger

/**
 * Matches update flow results in onActivityResult; it must differ from every other request code
 * the activity uses.
 */
private const val UPDATE_REQUEST_CODE = 9669

/**
 * The install-state listener is registered in onUpdateState and onResume and removed in onPause,
 * so install events that arrive while paused are missed.
 */
class InAppUpdater(private val activity: Activity) : AppUpdateController, DefaultLifecycleObserver,
    InstallStateUpdatedListener {

    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    private var updateCallback: (() -> Unit)? = null
    /**
     * Stays FLEXIBLE until onUpdateState picks a mode.
     */
    private var updateType: Int = AppUpdateType.FLEXIBLE

    override fun onStateUpdate(state: InstallState) {
        // The check skips building the log string when nothing would receive it.
        if (Logger.outputCount() > 0) Logger.log("InstallState: $state")
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onUpdateDownloaded()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        appUpdateManager.registerListener(this)
        // Re-queries on every resume because install events that arrive while paused are missed,
        // such as a download that finished in the background.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (Logger.outputCount() > 0) Logger.log("listenerUpdateInBackground")
            // Đã tải xuống ngầm hoằng thành, yêu cầu người dùng cập nhật lại.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                onUpdateDownloaded()
            }

            // Nếu tải xuống mà tắt ứng dụng, tải xuống có thể đã bị ngừng. Tại đây một lần nữa
            // kiểm tra sự tồn tại của bản cập nhật.
            if (updateType == AppUpdateType.IMMEDIATE) {
                // Nếu một bản cập nhật bổ sung được yêu cầu, nó sẽ khởi tạo và lắng nghe
                // bản cập nhật này một lần nữa (trong trường hợp bản cập nhật bị ngắt giữa chừng).
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Resumes an immediate update that was already started but interrupted, for
                    // example by leaving the app.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            activity,
                            UPDATE_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The callback is cleared on destroy, so the caller must set it again before the next check.
        updateCallback = null
    }

    override fun onUpdateState(appUpdateState: AppUpdateState) {
        this.updateType = if (appUpdateState is AppUpdateState.Immediately) {
            AppUpdateType.IMMEDIATE
        } else {
            AppUpdateType.FLEXIBLE
        }

        // Registered before the info request so a DOWNLOADED event that follows is not missed.
        appUpdateManager.registerListener(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        if (Logger.outputCount() > 0) Logger.log("Checking for updates")

        appUpdateInfoTask.addOnSuccessListener {
            if (Logger.outputCount() > 0) Logger.log("updateAvailability: ${it?.updateAvailability()}")
            if (Logger.outputCount() > 0) Logger.log("updatePriority: ${it.updatePriority()}")
            if (Logger.outputCount() > 0) Logger.log("clientVersionStalenessDays: ${it.clientVersionStalenessDays()}")
            // A null staleness counts as 0 and passes, so only availability and the allowed update
            // type decide.
            if (
                it != null &&
                it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                (it.clientVersionStalenessDays() ?: 0) >= 0 && it.isUpdateTypeAllowed(
                    AppUpdateOptions.defaultOptions(updateType)
                )
            ) {
                if (Logger.outputCount() > 0) Logger.log("Update available: $it")
                try {
                    appUpdateManager.startUpdateFlowForResult(it, updateType, activity, UPDATE_REQUEST_CODE)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                if (Logger.outputCount() > 0) Logger.log("No Update available")
                // The callback also runs when an update exists but its type is not allowed.
                updateCallback?.invoke()
            }
        }.addOnFailureListener {
            updateCallback?.invoke()
        }
    }

    fun onUpdateDownloaded() {
        if (Logger.outputCount() > 0) Logger.log("updateSuccess")
        // Immediate mode installs and restarts at once; flexible mode waits for the user to tap
        // restart.
        if (isImmediateUpdate()) {
            appUpdateManager.completeUpdate()
        } else {
            // This needs bottomNavigationView in the activity's current layout. The indefinite
            // length keeps the bar visible until the user acts.
            val snackbar: Snackbar = Snackbar.make(
                activity.requireViewById<View>(R.id.bottomNavigationView),
                activity.getString(R.string.text_in_app_update_an_update_has_just_been_downloaded),
                Snackbar.LENGTH_INDEFINITE
            )
            val text: String = activity.getString(R.string.text_in_app_update_restart)
            val onClickListener = View.OnClickListener {
                appUpdateManager.completeUpdate()
            }

            snackbar.setAction(text, onClickListener)

            val colorOnSnackBar: Int = getThemeColor(activity, R.attr.colorOnSnackBar)
            snackbar.setActionTextColor(colorOnSnackBar)
            snackbar.show()
        }
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun setUpdateCallback(callback: (() -> Unit)?) {
        this.updateCallback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Logger.outputCount() > 0) Logger.log("requestCode: $requestCode - resultCode: $resultCode - data: $data")
        if (requestCode == UPDATE_REQUEST_CODE) {
            when (resultCode) {
                // Approval needs no handling here; the download progress arrives through
                // onStateUpdate.
                Activity.RESULT_OK -> if (Logger.outputCount() > 0) Logger.log("Result Ok - handle user's approval")
                Activity.RESULT_CANCELED -> {
                    if (Logger.outputCount() > 0) Logger.log("Result Cancelled")
                    // Nếu cập nhật bị hủy bỏ / từ chối, hãy thông báo cho người dùng và yêu cầu
                    // để thực hiện cập nhật lại.
                    if (isImmediateUpdate()) {
                        updateCallback?.invoke()
                    }
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    if (Logger.outputCount() > 0) Logger.log("Update Failure")
                    // Nếu cập nhật không thành công, hãy thông báo cho người dùng và yêu cầu cập nhật lại.
                    if (isImmediateUpdate()) {
                        updateCallback?.invoke()
                    }
                }
            }
        }
    }

    private fun isImmediateUpdate() = updateType == AppUpdateType.IMMEDIATE
}
