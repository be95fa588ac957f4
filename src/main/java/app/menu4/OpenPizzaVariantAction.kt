/*
 * Unpacks a pair of MenuItem and nullable offer and forwards both to the tracker of menuPages as
 * openPizzaVariant. This lets a single-argument function value carry both values.
 */
package app.menu4

import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer

class OpenPizzaVariantAction(
    val menuPages: MenuPageFragment,
) : (Pair<MenuItem, PizzaVariantOffer?>) -> Unit {
    override
    operator fun invoke(args: Pair<MenuItem, PizzaVariantOffer?>) = with(args){MenuPageFragment.getTracker(menuPages).openPizzaVariant(
        menuItem = first,
        offer = second
    )}
}
