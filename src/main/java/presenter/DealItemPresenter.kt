package presenter

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Completion listener of the Play review request (see PlayInAppReviewLauncher): when the request
 * succeeds it launches the review flow with the returned ReviewInfo and calls onComplete once that
 * flow ends, whether it succeeded or not; when the request fails, onComplete is called at once.
 */
class DealItemPresenter(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val onComplete: () -> Unit
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener { onComplete() }
        } else {
            onComplete()
        }
    }
}
