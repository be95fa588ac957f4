package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.CartResult
import com.talnenor.universal.domain.model.InvalidCartItem
import com.talnenor.universal.domain.model.loyalty.Loyalty
import com.talnenor.universal.domain.reactor.cart.CartNullException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class ReactorCartRepositoryImpl {
    /**
     * Every cart is wrapped as a success, and this collector never emits a failure.
     */
    inner class OrCreateCartCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<Cart> {
        override suspend fun emit(value: Cart) {
            collector.emit(Result.success(value))
        }
    }

    // Removes the given items from the cart, or passes the cart on unchanged when there is nothing to remove.
    inner class UpdateQuantityOrderItemLambda(
        private val cartItems: List<CartItem>
    ) {
        /**
         * An empty item list skips the remove request entirely and re-emits the given summary
         * once. This class is inner so it can reach the repository's service and request builder.
         */
        suspend operator fun invoke(cartSummary: CartSummaryDto): Flow<CartSummaryDto> = if (cartItems.isNotEmpty()) {
            reactorCartService.removeCartItems(
                cartRequestBuilder.buildRemoveItemRequest(
                    cartItems, cartSummary
                )
            )
        } else flowOf(cartSummary)
    }

    inner class CartMappingFlow(private val upstream: Flow<CartSummaryDto>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class CartMappingCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<CartSummaryDto> {
                override suspend fun emit(value: CartSummaryDto) {
                    // Exceptions thrown by mapToCart are not caught here. They propagate out of
                    // collect instead of becoming Result.failure.
                    collector.emit(Result.success(cartSummaryMapper.mapToCart(value)))
                }
            }
            upstream.collect(CartMappingCollector(collector))
        }
    }

    inner class LoyaltyFlow(private val upstream: Flow<Result<Loyalty>>) : Flow<Loyalty> {
        override suspend fun collect(collector: FlowCollector<Loyalty>) {
            class LoyaltyCollector(private val collector: FlowCollector<Loyalty>) : FlowCollector<Result<Loyalty>> {
                override suspend fun emit(value: Result<Loyalty>) {
                    // A failed Result is not passed on. getOrThrow throws its exception out of
                    // collect, which ends the flow, and the downstream collector never sees that
                    // element.
                    collector.emit(value.getOrThrow())
                }
            }
            upstream.collect(LoyaltyCollector(collector))
        }
    }

    inner class LoyaltyAddFlow(private val upstream: Flow<Cart>) : Flow<Result<Boolean>> {
        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            class LoyaltyAddCollector(private val collector: FlowCollector<Result<Boolean>>) : FlowCollector<Cart> {
                override suspend fun emit(value: Cart) {
                    // The cart's contents are ignored, and every upstream cart becomes
                    // success(true). An upstream that emits nothing yields no result at all, never
                    // false.
                    collector.emit(Result.success(true))
                }
            }
            upstream.collect(LoyaltyAddCollector(collector))
        }
    }

    inner class CartResultFlow(private val upstream: Flow<CartSummaryDto>) : Flow<Result<CartResult<List<InvalidCartItem>>>> {
        override suspend fun collect(collector: FlowCollector<Result<CartResult<List<InvalidCartItem>>>>) {
            class CartResultCollector(private val collector: FlowCollector<Result<CartResult<List<InvalidCartItem>>>>) : FlowCollector<CartSummaryDto> {
                override suspend fun emit(value: CartSummaryDto) {
                    collector.emit(
                        Result.success(
                            CartResult(
                                cartSummaryMapper.mapToCart(value),
                                value.summary?.invalidItems?.map { InvalidCartItem(it.id, it.name, it.message) }
                                    ?: ArrayList()
                            )
                        )
                    )
                }
            }
            upstream.collect(CartResultCollector(collector))
        }
    }

    inner class CartOrThrowFlow(private val upstream: Flow<CartSummaryDto?>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class CartOrThrowCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<CartSummaryDto?> {
                override suspend fun emit(value: CartSummaryDto?) {
                    collector.emit(
                        value?.let { Result.success(cartSummaryMapper.mapToCart(it)) } ?: Result.failure(CartNullException())
                    )
                }
            }
            upstream.collect(CartOrThrowCollector(collector))
        }
    }

    inner class CartFlow(private val upstream: Flow<Cart>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class CartCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<Cart> {
                override suspend fun emit(value: Cart) {
                    collector.emit(Result.success(value))
                }
            }
            upstream.collect(CartCollector(collector))
        }
    }

    inner class VoucherCartFlow(private val upstream: Flow<CartSummaryDto>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class VoucherCartCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<CartSummaryDto> {
                override suspend fun emit(value: CartSummaryDto) {
                    collector.emit(Result.success(cartSummaryMapper.mapToCart(value)))
                }
            }
            upstream.collect(VoucherCartCollector(collector))
        }
    }
}
