/*
 * Forwards every cart it receives to the fragment's shared view model through notifyCartChanged,
 * so observers of that model see the change.
 */
package app.home.ui

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.feature.home.HomeFragment

internal class CartUpdateHandler(private val fragment: HomeFragment) : Function1<Cart, Unit> {
    override fun invoke(cart: Cart) {
        fragment.sharedViewModel.notifyCartChanged(cart)
    }
}
