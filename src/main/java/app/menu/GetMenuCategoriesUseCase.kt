/*
 * Categories use case whose flow is the category provider's fetchCategories result as it is; the
 * companion params carry no input.
 */
package app.menu

import app.category.CategoryProvider
import app.provider.ProviderHolder
import app.usecase.UseCase
import menu.GetCategoriesUseCase

internal class GetMenuCategoriesUseCase(
    private val categoryRepository: CategoryProvider,
    override val dispatcherProvider: ProviderHolder
) : GetCategoriesUseCase {

    override fun createFlow(params: UseCase.UseCaseCompanion) =
        categoryRepository.fetchCategories()
}
