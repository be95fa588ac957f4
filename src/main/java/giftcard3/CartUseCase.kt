/*
 * Declares a UseCase specialised to Cart, with UseCase.UseCaseCompanion as its second type
 * argument.
 */
package giftcard3

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart

internal interface CartUseCase : UseCase<Cart, UseCase.UseCaseCompanion>
