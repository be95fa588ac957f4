package app.savepayment

import com.talnenor.universal.feature.savepayment.SavePaymentFragment
import toolbar.ToggleableState

/**
 * Enables or disables the fragment toolbar, and does nothing unless the toolbar state is a
 * ToggleableState.
 */
class PaymentMethodToggleHandler constructor(
    private val fragment: SavePaymentFragment
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        (fragment.binding.toolbar.state as? ToggleableState)?.setEnabled(enable)
    }
}
