/*
 * Refreshes the fragment's view model, then detaches this view's observers from cartClearEvents
 * and clears the value.
 */
package app.dradeza

import com.talnenor.universal.feature.dordavan.DordaVanFragment

class RemoveObserversAction(
    private val fragment: DordaVanFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.viewModel.refresh()
        val event = fragment.rewardsViewModel.cartClearEvents
        event.removeObservers(fragment.viewLifecycleOwner)
        // This is set after detaching, so this view's observers never see the null.
        fragment.rewardsViewModel.cartClearEvents.value = null
    }
}
