package sheet

import app.toolbar.TitleToolbarState

/**
 * The coupon screen's toolbar: the title and one action (secondaryAction) on its back button,
 * which is hidden without one.
 */
class CouponSheetBuilder : TitleToolbarState() {

    var secondaryAction: (() -> Unit)?
        get() = onNavigate
        set(value) {
            onNavigate = value
        }
}
