/*
 * Dismisses the wrapped force-update dialog whenever it is invoked as a plain function.
 */
package com.talnenor.universal.feature.main

import dialogs.ForceUpdateDialog

class DialogDismissAction(private val dialog: ForceUpdateDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
