/*
 * Use case contract yielding promotions for the day of week given in its Params.
 */
package app.content

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Promotion

interface GetPromotionsUseCase : UseCase<List<Promotion>, GetPromotionsUseCase.Params> {
    data class Params(val dayOfWeek: String)
}
