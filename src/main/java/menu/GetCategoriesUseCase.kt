/*
 * Use case producing the category list, parameterised by the shared companion type.
 */
package menu

import com.talnenor.universal.domain.model.Category
import app.usecase.UseCase

interface GetCategoriesUseCase : UseCase<List<Category>, UseCase.UseCaseCompanion>
