/*
 * Asks the user to update the app through the app store in a bottom sheet. AppStoreIntentProvider
 * is registered as a lifecycle observer in onCreate and is later asked for the store Intent.
 * onViewCreated reads the params from the "fragment:params" argument before wiring the buttons,
 * because the click handlers read them. Update now passes the Intent to onIntentResult. No thanks
 * runs onDismiss and closes the sheet.
 */
package dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics3.AppStoreIntentProvider
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.support.fragmentViewBinding
import app.support.setGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogCustomForceInAppUpdateBinding
import com.talnenor.universal.domain.model.AppUpdateState
import com.talnenor.universal.feature.dialog.CustomInAppForceUpdateDialogParam

class ForceUpdateDialog : BaseBottomSheetDialogFragment(R.layout.dialog_custom_force_in_app_update) {

    private val binding by fragmentViewBinding(DialogCustomForceInAppUpdateBinding::bind)

    // read from the arguments in onViewCreated
    private var params: CustomInAppForceUpdateDialogParam? = null

    private var lifecycleObserver = AppStoreIntentProvider(this)

    // callbacks
    var onIntentResult: ((Intent?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // With cancel turned off, back presses and outside taps do not close the sheet, so only
        // the buttons can dismiss it.
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // read arguments
        params = arguments?.getParcelable("fragment:params")

        binding.run {
            // With null params the state is not Immediately, so both buttons stay available.
            if (params?.appUpdateState == AppUpdateState.Immediately) {
                setGone(btnNoThanks)
            }
            btnUpdateNow.setOnClickListener {
                // find an Intent and call callback
                val intent = lifecycleObserver.findStoreIntent()
                onIntentResult?.invoke(intent)
                // A forced update stays until the app is updated.
                if (params?.appUpdateState != AppUpdateState.Immediately) dismiss()
            }
            btnNoThanks.setOnClickListener {
                onDismiss?.invoke()
                dismiss()
            }
            // Checked only once, when the view is created; the button stays hidden even if a store
            // intent would be found later.
            if (lifecycleObserver.findStoreIntent() == null) {
                setGone(btnUpdateNow)
            }
        }
    }

    companion object
}
