/*
 * Builds the binding for item_cart_space, a layout with no required children. invoke inflates it,
 * attaches it to the parent when asked, and wraps the root view directly.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnenor.universal.databinding.ItemCartSpaceBinding
import com.talnenor.universal.R
import java.util.Objects

/** Inflates item_cart_space, whose root is the only bound view. */
internal object CartSpaceInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartSpaceBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartSpaceBinding {
        val view = inflater.inflate(R.layout.item_cart_space, parent, false)
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent!!.addView(view)
        }
        Objects.requireNonNull(view, "rootView")
        return ItemCartSpaceBinding(view)
    }
}
