/*
 * Puts the checkout screen into its loading look. Only the action-bar shimmer is shown; the
 * stepper, empty state, header, journey, footer and install-app sections are all hidden.
 */
package checkout

import app.support.setGone
import app.support.setVisible

class LoadingStateHandler(private val checkoutFragment: CheckoutFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        checkoutFragment.run {
            binding.run {
                shimmerLayoutActionBar.root.setVisible()
                cvCheckoutStepper.setGone()
                txtEmptyState.root.setGone()
                headerSection.root.setGone()
                journeySection.root.setGone()
                footerMenu.root.setGone()
                installAppLayout.root.setGone()
            }
        }
    }
}
