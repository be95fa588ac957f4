/*
 * Suspend function object that maps a category to its menus by asking the repository with the
 * category's id and subtype.
 */
package app.menu2

import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.data.reactor.dto.MenuDto

class DealOptionKeyLambda(
    private val repository: ReactorMenuRepositoryImpl
) : suspend (CategoryDto) -> List<MenuDto> {

    override suspend fun invoke(category: CategoryDto) =
        repository.fetchMenusForCategory(category.id, category.subtype)
}
