/*
 * Defines storage for the cart summary, which can be read once or as a stream. It also holds a
 * one-way added-cart Rolo flag that clear() resets.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import kotlinx.coroutines.flow.Flow

interface CartStore {
    fun setCartSummary(dto: CartSummaryDto?)
    fun clear()

    fun markAddedCartRolo()
    fun isAddedCartRolo(): Boolean

    fun getCartSummary(): CartSummaryDto?
    fun getCartSummaryFlow(): Flow<CartSummaryDto?>
}
