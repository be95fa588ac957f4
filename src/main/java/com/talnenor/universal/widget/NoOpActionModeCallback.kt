/*
 * An ActionMode.Callback whose onCreateActionMode returns false, which cancels the action mode;
 * CustomOtpView installs it so text selection shows no action menu.
 */
package com.talnenor.universal.widget

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class NoOpActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // no-op
    }
}
