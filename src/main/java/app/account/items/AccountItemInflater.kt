/*
 * Inflates the account entry card unattached and adds it to the parent only when asked. It then
 * builds a CardTextBinding from the card root and its title text view. The arrow image must exist
 * but is not kept in the binding.
 */
package app.account.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.binding.CardTextBinding
import com.talnenor.universal.widget.CustomTextView

object AccountItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> CardTextBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): CardTextBinding {
    var root = inflater.inflate(com.talnenor.universal.R.layout.item_account, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // id tracks the view being checked, so the exception names the first one missing: the arrow
    // first, then the title.
    var id = com.talnenor.universal.R.id.iv_arrow
    if (androidx.viewbinding.ViewBindings.findChildViewById<AppCompatImageView>(root, com.talnenor.universal.R.id.iv_arrow) != null) {
      id = com.talnenor.universal.R.id.tv_title
      var tv = androidx.viewbinding.ViewBindings.findChildViewById<CustomTextView>(root, com.talnenor.universal.R.id.tv_title)
      if (tv != null) {
        root = root as CardView
        return CardTextBinding(root, tv)
      }
    }
    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
  }
}
