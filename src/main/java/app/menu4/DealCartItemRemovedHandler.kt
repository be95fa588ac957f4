/*
 * Passes each DealCartItem it receives to the tracker of menuPages through editDealCartItem and
 * adds no logic of its own.
 */
package app.menu4

import com.talnenor.universal.domain.model.DealCartItem

class DealCartItemRemovedHandler(
    val menuPages: MenuPageFragment,
) : (DealCartItem) -> Unit {
    override
    operator fun invoke(dealCartItem: DealCartItem) = MenuPageFragment.getTracker(menuPages).editDealCartItem(dealCartItem)    
}
