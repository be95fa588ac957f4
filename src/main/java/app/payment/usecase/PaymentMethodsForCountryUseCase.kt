/*
 * Use case that returns the payment methods for the country code given.
 */
package app.payment.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.payment.PaymentMethod

interface PaymentMethodsForCountryUseCase : UseCase<List<PaymentMethod>, PaymentMethodsForCountryUseCase.Params> {

  data class Params(
      val countryCode: String
  )
}
