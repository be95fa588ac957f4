/*
 * Builds the discount-activated dialog from the fragment's string resources, with a positive
 * button and no negative button. Pressing the positive button hides the confetti image through
 * HideConfettiAction. Dismissing the dialog runs SelectPizzaCategoryAction, which also hides the
 * confetti and moves the menu to the pizza category.
 */
package app.menu4

import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.MenuFragment
import dialogs.DialogFactory

class CouponInfoDialogFactory(
    val fragment: MenuFragment,
) : () -> DialogFactory {
    override
    operator fun invoke() = with(fragment) {
        DialogFactory.newInstance(
            title = getString( R.string.text_discount_activated),
            msg= getString(R.string.text_discount_applied),
            positiveText= getString(R.string.text_continue),
            negativeText= null,
            onPositiveClick = HideConfettiAction(fragment),
            onDismiss = SelectPizzaCategoryAction(fragment),
            onNegativeClick= null,
        )
    }
}
