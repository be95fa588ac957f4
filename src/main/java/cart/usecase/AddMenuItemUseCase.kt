/*
 * Declares a use case typed on Cart, with Params wrapping one selected menu item.
 */
package cart.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.MenuItemSelect

interface AddMenuItemUseCase : UseCase<Cart, AddMenuItemUseCase.Params> {

    data class Params(val menuItemSelect: MenuItemSelect)
}
