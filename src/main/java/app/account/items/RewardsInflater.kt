/*
 * Inflates the rewards layout and attaches it to the parent only when asked. It requires both the
 * rewards view and the background view, and returns a binding of the ConstraintLayout root and the
 * rewards view. The background is only checked for, not kept.
 */
package app.account.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HutRewardsLevelBinding as RewardsLevelBinding
import com.talnenor.universal.widget.hutrewards.CustomUserLevelHutRewardsView

object RewardsInflater : (LayoutInflater, ViewGroup?, Boolean) -> RewardsLevelBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardsLevelBinding {
    val root = inflater.inflate(com.talnenor.universal.R.layout.item_account_hut_rewads, parent, false)
    if (attachToParent) {
      // Attaching needs a non-null parent, or the !! throws.
      parent!!.addView(root)
    }
    // id follows the check in progress, so the exception message names the first missing view: the
    // rewards view, then the background.
    var id = com.talnenor.universal.R.id.cv_hut_reward
    val rewardsView = androidx.viewbinding.ViewBindings.findChildViewById<CustomUserLevelHutRewardsView>(root, com.talnenor.universal.R.id.cv_hut_reward)
    if (rewardsView != null) {
      id = com.talnenor.universal.R.id.v_background
      if (androidx.viewbinding.ViewBindings.findChildViewById<View>(root, com.talnenor.universal.R.id.v_background) != null) {
        return RewardsLevelBinding((root as ConstraintLayout), rewardsView)
      }
    }
    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
  }
}
