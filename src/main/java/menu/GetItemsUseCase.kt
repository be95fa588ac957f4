/*
 * Use case producing a list of menu items, parameterised by the shared companion type.
 */
package menu

import com.talnenor.universal.domain.model.MenuItem
import app.usecase.UseCase

interface GetItemsUseCase : UseCase<List<MenuItem>, UseCase.UseCaseCompanion>
