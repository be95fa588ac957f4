package eltafen

import android.app.Activity
import app.ui.click.ActivityDispatcher

internal class ActivityListenerImpl : ActivityListener {

    /**
     * Passes the activity, null included, unchanged to the shared dispatcher instance.
     */
    override fun dispatchActivity(activity: Activity?) {
        ActivityDispatcher.getInstance().dispatch(activity)
    }
}
