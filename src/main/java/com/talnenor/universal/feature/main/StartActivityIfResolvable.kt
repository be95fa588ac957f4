package com.talnenor.universal.feature.main

import android.content.Intent
import dialogs.ForceUpdateDialog

class StartActivityIfResolvable(private val activity: MainActivity, private val dialog: ForceUpdateDialog) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        // A missing Intent, or one that no installed activity resolves, is silently skipped.
        if (intent?.resolveActivity(activity.packageManager) != null) {
            dialog.startActivity(intent)
        }
    }
}
