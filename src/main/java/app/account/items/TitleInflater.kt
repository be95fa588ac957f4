/*
 * Inflates the title row, whose root is a single CustomTextView, attaches it to the parent only
 * when asked, and wraps it in a TextOnlyBinding.
 */
package app.account.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TextOnlyBinding
import com.talnenor.universal.widget.CustomTextView
import java.util.Objects

object TitleInflater : (LayoutInflater, ViewGroup?, Boolean) -> TextOnlyBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): TextOnlyBinding {
    var root = inflater.inflate(com.talnenor.universal.R.layout.item_account_title, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // A null root fails here with the message "rootView" before the cast.
    root = Objects.requireNonNull(root, "rootView")
    return TextOnlyBinding((root as CustomTextView))

  }
}
