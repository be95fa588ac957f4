/*
 * Ignores its Boolean argument and, on each call, hands the discount warning text to the view
 * model's onSuccess as an info message.
 */
package app.menu4

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.MenuFragment

class DiscountWarningHandler2(private val fragment: MenuFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.viewModel.onSuccess(
            MessageUi.Info(fragment.getString(R.string.text_discount_warning))
        )
    }
}
