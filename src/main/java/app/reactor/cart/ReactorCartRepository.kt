/*
 * Declares the cart operations that the reactor use cases call: queries, item and deal mutations,
 * voucher and discount changes, checks, and a dispatcher stream. Every member except isCartReady
 * returns a Flow of Result, so callers get results and failures as stream values. Many mutations
 * resolve to the updated Cart.
 */
package app.reactor.cart

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.CartResult
import com.talnenor.universal.domain.model.InvalidCartItem
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.menu.CartItemCustomize
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.orderhistory.Deal
import kotlinx.coroutines.flow.Flow
import kotlin.Result
import java.math.BigDecimal

interface ReactorCartRepository {
    /**
     * The cached cart, or success(null) when none is cached.
     */
    fun getCurrentCart(): Flow<Result<Cart?>>

    // Query operations
    fun getCart(): Flow<Result<Cart>>
    fun getCartSummary(): Flow<Result<Cart>>
    /**
     * ReactorRefreshCartUseCase calls this again each time getCart emits.
     */
    fun refreshCart(): Flow<Result<Cart>>

    // Item mutations
    fun addItemToCart(item: MenuItemSelect): Flow<Result<Cart>>
    /**
     * Takes both lists in one call, so removal and addition yield a single resulting cart.
     */
    fun replaceCartItems(itemToRemove: List<CartItem>, itemToAdd: List<CartItem>): Flow<Result<Cart>>
    fun customizeItem(cartItemCustomize: CartItemCustomize): Flow<Result<Cart>>
    fun removeItem(cartItem: CartItem): Flow<Result<Cart>>
    fun addItemWithQuantity(menuItemId: String, quantity: Int, item: MenuItemSelect): Flow<Result<Cart>>
    fun clearCart(): Flow<Result<Cart>>

    // Deal/Voucher mutations
    fun addDealVoucherToCart(couponCode: String, item: MenuItemSelect): Flow<Result<Cart>>
    fun removeDeal(couponCode: String): Flow<Result<Cart>>
    fun getCartDeals(): Flow<Result<Cart>>
    /**
     * Unlike the other deal calls, this yields a CartResult listing the invalid cart items rather
     * than a Cart.
     */
    fun validateDeals(categories: List<Deal>): Flow<Result<CartResult<List<InvalidCartItem>>>>

    // Other mutations
    fun applyVoucher(couponCode: String): Flow<Result<Cart>>
    fun removeVoucher(couponCode: String): Flow<Result<Cart>>
    fun applyDiscount(discount: BigDecimal, couponCode: String, promoCode: String): Flow<Result<Cart>>

    // Validation
    fun isCartEmpty(): Flow<Result<Boolean>>
    fun isOrderTimeAvailable(orderTime: OrderTime): Flow<Result<Boolean>>

    // State
    fun isCartReady(): Boolean
    /**
     * The add-item and add-deal use cases use this as a trigger: each emission restarts their
     * mutation through flatMapLatest. isCartReady above is the only member that answers
     * synchronously.
     */
    fun getDispatcher(): Flow<Result<Cart>>
}
