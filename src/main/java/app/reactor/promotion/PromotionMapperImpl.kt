/*
 * Maps each promotion DTO one to one into a Promotion, keeping order, passing every field through
 * emptyIfNull and renaming category_id to categoryId; an empty input gives an empty list.
 */
package app.reactor.promotion

import app.helpers.emptyIfNull
import com.talnenor.universal.data.reactor.dto.PromotionDto
import com.talnenor.universal.domain.model.Promotion

class PromotionMapperImpl : PromotionMapper {
    override fun map(items: List<PromotionDto>): List<Promotion> {
        return items.map {
            Promotion(
                desc = it.desc.emptyIfNull(),
                id = it.id.emptyIfNull(),
                img = it.img.emptyIfNull(),
                title = it.title.emptyIfNull(),
                type = it.type.emptyIfNull(),
                categoryId = it.category_id.emptyIfNull()
            )
        }
    }
}
