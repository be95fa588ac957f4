/*
 * Shows a coupon warning dialog for a cart discount, built from the discount's description and
 * title. The message is the formatted content string, then a newline, then the title wrapped in a
 * text style span. The positive button runs ClearCartAction, which calls
 * checkoutPresenter.addMore. The negative button runs ApplyDiscountAction with the same discount.
 */
package app.cart.callbacks

import com.talnenor.universal.domain.model.CartDiscount
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.R
import app.support.showInfoDialog
import ui.span.SpanSource
import ui.span.SpannableBuilder
import app.helpers.emptyIfNull
import style.SpanStyle as TextStyleSpan

/**
 * Handler for coupon warning dialogs.
 *
 * Implements Function1<CartDiscount?, Unit> to handle coupon warnings.
 */
class CouponWarningHandler(
    val cartFragment: CartFragment
) : Function1<CartDiscount?, Unit> {

    override fun invoke(discount: CartDiscount?) {
        // A null discount passes through the ?. calls, so emptyIfNull receives null for both the
        // description and the title, and the dialog is still shown.
        val discountDescription = emptyIfNull(discount?.description)
        val discountTitle = emptyIfNull(discount?.title)

        val contentText = cartFragment.getString(R.string.text_dialog_warning_coupon_content, discountDescription)

        // The coupon title goes on its own line with a text style span
        val message = SpannableBuilder(contentText)
        message.appendText("\n")
        message.appendWithSpans(discountTitle, SpanSource(TextStyleSpan()))

        cartFragment.showInfoDialog(
            title = cartFragment.getString(R.string.text_dialog_warning_coupon_title),
            msg = message,
            positiveText = cartFragment.getString(R.string.text_dialog_warning_coupon_add_more),
            negativeText = cartFragment.getString(R.string.text_dialog_warning_coupon_remove),
            onPositiveClick = ClearCartAction(cartFragment),
            onNegativeClick = ApplyDiscountAction(cartFragment, discount)
        )
    }
}
