/*
 * Takes an activity, possibly null; ActivityListenerImpl registers it with Braze's in-app message
 * manager.
 */
package eltafen

import android.app.Activity

interface ActivityListener {
    fun dispatchActivity(activity: Activity?)
}
