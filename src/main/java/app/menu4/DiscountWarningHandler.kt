/*
 * Turns a discount-warning request into an info message. It loads the warning text from the
 * fragment and passes it to the view model's onSuccess. This happens on every call, whether show
 * is true or false.
 */
package app.menu4

import app.caltadex.MenuPageViewModel
import app.ui.model.MessageUi
import com.talnenor.universal.R

class DiscountWarningHandler(private val presenter : MenuPageViewModel, private val viewModel : MenuPageFragment) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {

        val message = viewModel.getString(R.string.text_discount_warning)
        presenter.onSuccess(MessageUi.Info(message))
    }
}
