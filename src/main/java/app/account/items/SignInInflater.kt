/*
 * Inflates the sign-in section and attaches it to the parent only when asked. It requires the
 * sign-in button and the note text, and returns a binding of the ConstraintLayout root and the
 * button. The note is only checked for, not kept.
 */
package app.account.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConstraintButtonBinding2 as ConstraintButtonBinding
import com.talnenor.universal.widget.CustomButton
import com.talnenor.universal.widget.CustomTextView

object SignInInflater : (LayoutInflater, ViewGroup?, Boolean) -> ConstraintButtonBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): ConstraintButtonBinding {
    val root = inflater.inflate(com.talnenor.universal.R.layout.item_account_sign_in_section, parent, false)
    if (attachToParent) {
      // Attaching needs a non-null parent, or the !! throws.
      parent!!.addView(root)
    }
    // id follows the check in progress, so the exception names the first missing view: the button,
    // then the note.
    var id = com.talnenor.universal.R.id.btnSignIn
    val button = androidx.viewbinding.ViewBindings.findChildViewById<CustomButton>(root, com.talnenor.universal.R.id.btnSignIn)
    if (button != null) {
      id = com.talnenor.universal.R.id.tvSignInNote
      if (androidx.viewbinding.ViewBindings.findChildViewById<CustomTextView>(root, com.talnenor.universal.R.id.tvSignInNote) != null) {
        return ConstraintButtonBinding((root as ConstraintLayout), button)
      }
    }
    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
  }
}
