package app.payment.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.order.Order

interface PaymentOptionsUseCase : UseCase<Order, PaymentOptionsUseCase.Params> {

  /**
   * Only paymentType may be null; every other field must always be given.
   */
  data class Params(
      val isProduction: Boolean,

      val currency: String,

      val isContactLess: Boolean,

      val paymentType: String?
  )
}
