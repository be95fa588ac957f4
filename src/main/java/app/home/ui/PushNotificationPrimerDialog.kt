/*
 * Shows a prompt that cannot be cancelled, with allow and don't-allow buttons. Each button runs
 * its optional callback, if one is set, and then dismisses the dialog. Callers must assign
 * onAllowClick and onDontAllowClick before a tap for the choice to reach them.
 */
package app.home.ui

import android.os.Bundle
import android.view.View
import app.binding.DialogPushNotificationPrimerBinding
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import ui.base.BaseDialogFragment

class PushNotificationPrimerDialog : BaseDialogFragment(R.layout.dialog_push_notification_primer) {
    private val binding by fragmentViewBinding(DialogPushNotificationPrimerBinding::bind)
    var onAllowClick: (() -> Unit)? = null
    var onDontAllowClick: (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal by back press and outside tap, so the dialog closes only through one of
        // its two buttons.
        this.isCancelable = false

        with(binding) {
            btnAllow.setOnClickListener {
                onAllowClick?.invoke()
                dismissAllowingStateLoss()
            }
            btnDontAllow.setOnClickListener {
                onDontAllowClick?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val START_VALUE = 0
    }
}
