/*
 * Shows a full-screen, non-cancellable offline screen whose Try again button either closes it when
 * the injected network check reports a connection, or shows a loading dialog and starts a
 * two-second timer on the countdown controller. The controller's onFinish hides the loading dialog
 * again, and dismissing the screen also hides it before invoking onDismissed. The loading dialog
 * is held in currentDialog, which only toggleDialog assigns.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import java.util.concurrent.TimeUnit
import app.auth.otp.OtpCountdownController
import app.network2.NetworkConnection
import app.support.fragmentViewBinding
import app.support.loadImageRes
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogInternetConnectionFailBinding
import org.koin.android.ext.android.inject
import ui.base.FullScreenDialogFragment

class InternetConnectionFailDialog : FullScreenDialogFragment(R.layout.dialog_internet_connection_fail) {

    companion object {

        private const val DEFAULT_CODE = 0
    }

    private var connectivityObserver = OtpCountdownController()
    private val connectivityChecker: NetworkConnection by inject()
    private val binding by fragmentViewBinding(DialogInternetConnectionFailBinding::bind)

    var onDismissed: (() -> Unit)? = null
    /**
     * Null when no loading dialog has been created, or after toggleDialog has hidden it.
     */
    private var currentDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the screen, so closing is left to
        // dismiss() calls such as the one in Try again.
        isCancelable = false
    }

    override fun onDestroyView() {
        currentDialog?.dismissIfShowing()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        toggleDialog(requireContext(), false)
        onDismissed?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imvErrorLoading.loadImageRes(R.drawable.img_internet_error)
            // Still offline, the loading shows for 2 s, until the observer finishes; once
            // connected, the dialog closes.
            btnTryAgain.setOnClickListener {
                if (connectivityChecker.isConnected()) {
                    dismiss()
                } else {
                    toggleDialog(requireContext(), true)
                    connectivityObserver.startTimer(TimeUnit.SECONDS.toMillis(2))
                }
            }
            viewLifecycleOwner.lifecycle.addObserver(connectivityObserver)
            // Hides the loading dialog once the observer reports it is done
            connectivityObserver.onFinish = {
                toggleDialog(requireContext(), false)
            }
        }
    }

    fun toggleDialog(requireContext: Context, show: Boolean) {
        // A new loading dialog is made only when show is true and none is showing; every other
        // case dismisses and clears the current one.
        if (show
            && (currentDialog?.dialog?.isShowing ?: false).not()
        ) {
            currentDialog = LoadingDialog(requireContext)
            currentDialog?.dialog?.takeIf { !it.isShowing }?.show()
        } else {
            currentDialog?.dismissIfShowing()
            currentDialog = null
        }
    }
}
