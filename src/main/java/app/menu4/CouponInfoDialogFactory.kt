package app.menu4

import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.MenuFragment
import dialogs.DialogFactory

class CouponInfoDialogFactory(
    val fragment: MenuFragment,
) : () -> Any {
    override
    operator fun invoke() = with(fragment) {
        // Only a positive button is shown. Positive hides the confetti, and neutral selects the
        // pizza category.
        DialogFactory.newInstance(
            title = getString( R.string.text_discount_activated),
            message= getString(R.string.text_discount_applied),
            positiveString= getString(R.string.text_continue),
            negativeString= null,
            onPositive = HideConfettiAction(fragment),
            onNeutral = SelectPizzaCategoryAction(fragment),
            onNegative= null,
        )
    }
}
