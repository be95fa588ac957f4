/*
 * Use case producing a Cart from the id of a chosen payment.
 */
package app.payment.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart

interface CartPaymentUseCase : UseCase<Cart, CartPaymentUseCase.Params> {

  data class Params(
      val paymentId: String
  )
}
