/*
 * Reacts to connectivity changes. On reconnect it dismisses the stored connection-fail dialog. On
 * loss it reuses or creates that dialog, stores it on the activity and shows it under a fixed tag.
 */
package app.navigation2

import app.dialog2.getOrShowDialog
import com.talnenor.universal.feature.main.MainActivity
import dialogs.InternetConnectionFailDialog

internal class ConnectionStateObserver(
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {

        if (isConnected) {
            activity.connectionFailDialog?.dismiss()

            activity.contentFragments.forEach {
                it.stop()

            }
        } else {
            // A new dialog is built only when none is stored. Its dismiss callback calls start()
            // on each of the activity's content fragments.
            val dialog = activity.connectionFailDialog ?: InternetConnectionFailDialog().apply {
                onDismissed = {
                    this@ConnectionStateObserver.activity.contentFragments.forEach { it.start() }
                }
            }
            // Keeping the instance on the activity lets a later reconnect dismiss this same
            // dialog.
            activity.connectionFailDialog = dialog
            activity.getOrShowDialog("InternetConnectionFailBottomSheet") { dialog }
        }
    }
}
