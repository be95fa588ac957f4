/*
 * Requests a Play review flow; its completion goes to a listener built from the manager, activity
 * and callback.
 */
package review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import presenter.DealItemPresenter

/**
 * Requests the Google Play in-app review flow and hands the result to [DealItemPresenter].
 */
class PlayInAppReviewLauncher : ReviewFlowLauncher {
    override fun launchReviewFlow(activity: Activity, onComplete: () -> Unit) {
        // Uses the application context, or the activity itself when that is null.
        val context = activity.applicationContext ?: activity
        val reviewManager = ReviewManagerFactory.create(context)
        // The request runs asynchronously, so this method returns before it completes.
        reviewManager.requestReviewFlow()
            .addOnCompleteListener(
                DealItemPresenter(
                    reviewManager,
                    activity,
                    onComplete
                )
            )
    }
}
