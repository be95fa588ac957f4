/*
 * Keeps the cart summary and the Rolo flag in SharedPreferences through delegated properties. It
 * mirrors every summary write into a StateFlow so observers follow changes. Writers must go
 * through setCartSummary or clear, since only those keep the stored value and the flow in step.
 */
package app.cart

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import data.prefs.PreferenceDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import extensions.orFalse

internal class CartStoreImpl(
    prefs: SharedPreferences,
) : CartStore {

    /**
     * The type token gives the delegate the full type of the value to store and read back,
     * including that it may be null.
     */
    private var cartSummaryDtoPref by PreferenceDelegate<CartSummaryDto?>(
        key = KEY_CART_SUMMARY_DTO,
        valueType = CartSummaryTypeToken().type,
        prefers = prefs,
    )

    private var addedCartRoloPref by PreferenceDelegate<Boolean?>(
        key = KEY_ADDED_CART_ROLO,
        valueType = AddedCartRoloTypeToken().type,
        prefers = prefs,
    )

    /**
     * Seeded from the stored value when the object is built, so after a restart collectors first
     * see the summary that was saved earlier.
     */
    private val cartSummaryFlow = MutableStateFlow(cartSummaryDtoPref)

    override fun setCartSummary(dto: CartSummaryDto?) {
        // The value is stored before the flow emits, so a collector that calls getCartSummary()
        // reads the new summary.
        cartSummaryDtoPref = dto
        cartSummaryFlow.value = dto
    }

    /**
     * Resets both preferences and the flow, so afterwards isAddedCartRolo() no longer sees true
     * and collectors receive null.
     */
    override fun clear() {
        cartSummaryDtoPref = null
        addedCartRoloPref = null
        cartSummaryFlow.value = null
    }

    override fun markAddedCartRolo() {
        addedCartRoloPref = true
    }

    override fun isAddedCartRolo(): Boolean {
        return addedCartRoloPref.orFalse(false)
    }

    /**
     * Reads through the preference delegate rather than the flow.
     */
    override fun getCartSummary(): CartSummaryDto? = cartSummaryDtoPref

    override fun getCartSummaryFlow(): Flow<CartSummaryDto?> {
        return cartSummaryFlow
    }

    /**
     * These are named subclasses because a TypeToken subclass keeps its generic argument at
     * runtime, which a plain type reference would lose.
     */
    private class CartSummaryTypeToken : TypeToken<CartSummaryDto?>()

    private class AddedCartRoloTypeToken : TypeToken<Boolean?>()

    companion object {
        private const val KEY_CART_SUMMARY_DTO = "pref_cart_summary_dto"
        private const val KEY_ADDED_CART_ROLO = "pref_added_rolo_cart"
    }
}
