/*
 * Inflates the app version row, whose root is itself a CustomTextView, and passes that one view as
 * both parts of a TextPairBinding.
 */
package app.account.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TextPairBinding
import com.talnenor.universal.widget.CustomTextView
import java.util.Objects

object AppVersionInflater : (LayoutInflater, ViewGroup?, Boolean) -> TextPairBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): TextPairBinding {
    var root = inflater.inflate(com.talnenor.universal.R.layout.item_account_app_version, parent, false)
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws.
      parent!!.addView(root)
    }
    root = Objects.requireNonNull(root, "rootView")
    return TextPairBinding(root as CustomTextView, root)
  }
}
