/*
 * Holds the cart-detail use case, an analytics interactor and the last loaded cart, which is null
 * until something assigns it.
 */
package cart

import com.talnenor.universal.domain.model.Cart

import app.caltadex.AnalyticsInteractor

import cart.usecase.CartUseCaseAlt

import app.base.BaseViewModel

class CartViewModel(
    val getFlowCartDetailUseCase: CartUseCaseAlt,
    val productAnalyticInteractor: AnalyticsInteractor
) : BaseViewModel() {
    var cart: Cart? = null
}
