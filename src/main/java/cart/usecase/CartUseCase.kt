/*
 * Declares a use case typed on Cart that takes the shared companion parameter.
 */
package cart.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart

interface CartUseCase : UseCase<Cart, UseCase.UseCaseCompanion>
