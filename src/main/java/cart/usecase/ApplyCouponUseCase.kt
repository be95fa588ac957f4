/*
 * Declares a Cart-typed use case whose Params pair a nullable coupon code with a selected menu
 * item.
 */
package cart.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.MenuItemSelect

interface ApplyCouponUseCase : UseCase<Cart, ApplyCouponUseCase.Params> {

    data class Params(
        val couponCode: String?,
        val menuItemSelect: MenuItemSelect
    )
}
