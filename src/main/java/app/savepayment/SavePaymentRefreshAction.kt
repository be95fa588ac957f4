package app.savepayment

import com.talnenor.universal.feature.savepayment.SavePaymentFragment

/**
 * Callback that ignores its argument and shows the fragment's account error through
 * SavePaymentFragment.showAccountError.
 */
class SavePaymentRefreshAction constructor(
    private val fragment: SavePaymentFragment
) : (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        SavePaymentFragment.showAccountError(fragment)
    }
}
