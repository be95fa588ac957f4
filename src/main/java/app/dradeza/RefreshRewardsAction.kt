/*
 * Forwards to the fragment's navigator to open collection. It is bound to the sheet's collection
 * choice.
 */
package app.dradeza

import com.talnenor.universal.feature.dordavan.DordaVanFragment

class RefreshRewardsAction(
    private val fragment: DordaVanFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigator.navigateToCollection()
    }
}
