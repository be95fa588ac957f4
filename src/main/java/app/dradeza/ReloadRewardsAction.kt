/*
 * Forwards to the fragment's navigator to open delivery. It is bound to the sheet's delivery
 * choice.
 */
package app.dradeza

import com.talnenor.universal.feature.dordavan.DordaVanFragment

class ReloadRewardsAction(
    private val fragment: DordaVanFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigator.navigateToDelivery()
    }
}
