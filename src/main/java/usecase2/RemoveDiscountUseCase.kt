/*
 * Contract for removing a discount by id, yielding the Cart.
 */
package usecase2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart

interface RemoveDiscountUseCase : UseCase<Cart, RemoveDiscountUseCase.Params> {
    data class Params(val discountId: String)
}
