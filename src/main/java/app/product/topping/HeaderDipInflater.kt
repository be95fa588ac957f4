/*
 * Inflates the dip header layout, adds it to the parent only when asked, and wraps its root text
 * view as both root and title of the binding.
 */
package app.product.topping

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnenor.universal.R
import app.binding.ItemHeaderDipBinding
import com.talnenor.universal.widget.CustomTextView
import java.util.Objects

fun inflateItemHeaderDip(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
): ItemHeaderDipBinding {
    val view =
        inflater.inflate(R.layout.item_header_dip, parent, false)
    // With attachToParent true, a null parent throws here.
    if (attachToParent) {
        parent!!.addView(view)
    }
    Objects.requireNonNull(view, "rootView")
    // The layout's root is the header text itself
    val rootView = view as CustomTextView
    return ItemHeaderDipBinding(rootView, rootView)
}
