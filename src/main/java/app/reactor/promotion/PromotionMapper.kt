/*
 * Contract for mapping promotion DTOs to domain promotions.
 */
package app.reactor.promotion

import com.talnenor.universal.data.reactor.dto.PromotionDto
import com.talnenor.universal.domain.model.Promotion

interface PromotionMapper {

    fun map(items: List<PromotionDto>): List<Promotion>
}
