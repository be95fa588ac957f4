package talmeno

import app.cart2.CartEventsViewModel
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.feature.menu.product.ProductDetailBaseFragment

/**
 * Callback run with the updated cart: navigates via the fragment and hands the cart to its view model.
 */
class CartUpdateCallback(val productViewModel: ProductDetailBaseFragment) : (Cart) -> Unit {

    override fun invoke(cart: Cart) {
        // The cast below throws ClassCastException unless the fragment's view model value is a
        // CartEventsViewModel.
        androidx.navigation.fragment.NavHostFragment.findNavController(productViewModel).navigateUp()
        (productViewModel.viewModel.value as CartEventsViewModel).notifyCartChanged(cart)
    }
}
