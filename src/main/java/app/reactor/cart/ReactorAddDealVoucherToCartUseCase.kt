package app.reactor.cart

import app.provider.ProviderHolder
import cart.usecase.ApplyCouponUseCase
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.Result

/**
 * UseCase to add a deal voucher to the cart
 *
 * Each time the repository's cart flow emits, the flow switches to
 * ReactorCartRepository.addDealVoucherToCart() with the given coupon code and item.
 */
class ReactorAddDealVoucherToCartUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder,
) : ApplyCouponUseCase {

    /**
     * Add a deal voucher to the cart.
     */
    override fun invoke(scope: CoroutineScope, params: ApplyCouponUseCase.Params, onResult: (Result<Cart>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    /**
     * couponCode and menuItemSelect are captured by the lambda, so they stay fixed for the life of
     * the returned flow.
     */
    override fun createFlow(params: ApplyCouponUseCase.Params): Flow<Result<Cart>> {
        // getDispatcher() supplies the source flow; the lambda ignores its emitted cart value.
        return reactorCartRepository.getDispatcher().flatMapLatest {
            reactorCartRepository.addDealVoucherToCart(params.couponCode.orEmpty(), params.menuItemSelect)
        }
    }

    /**
     * Coroutine context comes from the injected ProviderHolder, not from the repository's
     * dispatcher flow.
     */
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
