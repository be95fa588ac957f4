/*
 * Declares a Boolean use case taking an optional OrderTime; ReactorUpdateOrderTimeUseCase
 * implements it.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.OrderTime

interface OrderTimeUpdateQuery : UseCase<Boolean, OrderTimeUpdateQuery.Params> {
    data class Params(
        val orderTime: OrderTime?=null
    )
}
