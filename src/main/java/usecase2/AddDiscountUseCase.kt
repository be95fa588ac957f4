/*
 * Contract for applying a discount code, yielding the updated Cart.
 */
package usecase2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart

interface AddDiscountUseCase : UseCase<Cart, AddDiscountUseCase.Params> {
    data class Params(val code: String)
}
