/*
 * Use case producing a single menu item selected by menu id, deal id and group index, each
 * nullable.
 */
package menu

import com.talnenor.universal.domain.model.MenuItem
import app.usecase.UseCase

interface GetDealItemUseCase : UseCase<MenuItem, GetDealItemUseCase.Params> {

    data class Params(val menuId: String?, val dealId: String?, val groupIndex: Int?)
}
