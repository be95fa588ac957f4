package app.savepayment

import com.talnenor.universal.feature.savepayment.SavePaymentFragment

/**
 * Callback that ignores its argument and asks SavePaymentFragment to show the account error.
 */
class SavePaymentReloadAction constructor(
    private val fragment: SavePaymentFragment
) : (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        SavePaymentFragment.showAccountError(fragment)
    }
}
