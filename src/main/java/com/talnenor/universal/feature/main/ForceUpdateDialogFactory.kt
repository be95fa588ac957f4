/*
 * Builds a new force-update dialog on each call, bundling the given update state as its arguments
 * and wiring its callbacks.
 */
package com.talnenor.universal.feature.main

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.AppUpdateState
import com.talnenor.universal.feature.dialog.CustomInAppForceUpdateDialogParam
import dialogs.ForceUpdateDialog

class ForceUpdateDialogFactory(private val appUpdateState: AppUpdateState, private val activity: MainActivity) : () -> ForceUpdateDialog {
    override fun invoke(): ForceUpdateDialog {
        return ForceUpdateDialog().apply {
            arguments = FragmentParams.toBundle(CustomInAppForceUpdateDialogParam(appUpdateState))
            onDismiss = DialogDismissAction(this)
            // Intents go through the dialog's own startActivity, and ones no installed activity
            // resolves are skipped.
            onIntentResult = StartActivityIfResolvable(this@ForceUpdateDialogFactory.activity, this)
        }
    }
}
