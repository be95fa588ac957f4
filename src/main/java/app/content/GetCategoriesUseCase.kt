/*
 * Use case contract yielding List<Category>, with UseCase.UseCaseCompanion as its parameter type.
 */
package app.content

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Category

interface GetCategoriesUseCase: UseCase<List<Category>, UseCase.UseCaseCompanion>
