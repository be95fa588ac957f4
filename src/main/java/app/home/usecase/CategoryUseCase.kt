/*
 * Supplies categories from the category provider with the deals entry removed, and exposes the
 * injected dispatcher provider as its coroutine context.
 */
package app.home.usecase

import app.category.CategoryProvider
import app.content.GetCategoriesUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.Category
import kotlinx.coroutines.flow.Flow

class CategoryUseCase(
    private val categoryRepository: CategoryProvider,
    override val dispatcherProvider: ProviderHolder,
) : GetCategoriesUseCase {

    /**
     * The params are unused. A failed provider result is rethrown by the wrapping flow instead of
     * being passed on as a failed Result.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<List<Category>>> =
        CategoryWithoutDealsFlow(
            categoryRepository
                .fetchCategories()
        )

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider

}
