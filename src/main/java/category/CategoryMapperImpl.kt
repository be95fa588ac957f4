/*
 * Converts DTOs to Category models, ordered by sequence.
 */
package category

import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.domain.model.Category

class CategoryMapperImpl : CategoryMapper {
    /**
     * The sort is stable, so sequences 3,1,2 become 1,2,3 and tied entries keep their input order.
     */
    override fun map(dto: List<CategoryDto>): List<Category> = dto.sortedBy { it.sequence }.map {
        Category(it.id, it.type, it.subtype, it.imageUrl, it.name, it.spanCount)
    }
}
