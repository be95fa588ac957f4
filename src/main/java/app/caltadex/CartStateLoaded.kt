/*
 * Maps a loaded cart into the deal options, basket and discount flag of CouponDealsViewModel; a
 * failed result hands a null cart to both mappers.
 */
package app.caltadex

import com.talnenor.universal.domain.model.Cart

internal class CartStateLoaded(val viewModel: CouponDealsViewModel) :
    Function1<Result<Cart>, Unit> {
    override fun invoke(result: Result<Cart>) {
        val cart = result.getOrNull()
        with(viewModel) {
            dealOptionsState.value = menuItemUiMapper.mapCart(cart)
            basketUpdateEvent.value = basketUiMapper.map(cart)
            loadingState2.value = cart?.discount != null
        }
    }
}
