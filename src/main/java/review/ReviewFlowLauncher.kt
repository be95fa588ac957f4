/*
 * Abstracts launching a review flow from an activity, with a completion callback.
 */
package review

import android.app.Activity

interface ReviewFlowLauncher {
    fun launchReviewFlow(activity: Activity, onComplete: () -> Unit)
}
