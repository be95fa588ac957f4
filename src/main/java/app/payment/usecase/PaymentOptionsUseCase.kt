package app.payment.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.order.Order

interface PaymentOptionsUseCase : UseCase<Order, PaymentOptionsUseCase.OrderParams> {

  /**
   * Only paymentType may be null; every other field must always be given. paymentMethod is the
   * selected payment's code (the same as paymentType).
   */
  data class OrderParams(
      val isProduction: Boolean,

      val currency: String,

      val isContactLess: Boolean = false,

      val paymentType: String?,

      val guestCheckout: Boolean = false
  ) {
      constructor(isProduction: Boolean, guestCheckout: Boolean, paymentMethod: String?, currency: String) :
          this(isProduction = isProduction, currency = currency, paymentType = paymentMethod, guestCheckout = guestCheckout)
  }
}
