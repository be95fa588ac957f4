/*
 * Contract for converting category DTO lists into domain Category models.
 */
package category

import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.domain.model.Category

interface CategoryMapper {
    fun map(dto: List<CategoryDto>): List<Category>
}
