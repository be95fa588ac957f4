package eltafen

import android.app.Activity
import com.braze.ui.inappmessage.BrazeInAppMessageManager

internal class ActivityListenerImpl : ActivityListener {

    /**
     * Registers the activity, null included, with the shared Braze in-app message manager.
     */
    override fun dispatchActivity(activity: Activity?) {
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)
    }
}
