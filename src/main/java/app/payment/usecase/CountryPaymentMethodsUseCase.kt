/*
 * Use case yielding a list of payment methods for a given country code.
 */
package app.payment.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.payment.PaymentMethod

interface CountryPaymentMethodsUseCase : UseCase<List<PaymentMethod>, CountryPaymentMethodsUseCase.Params> {

  data class Params(
      val countryCode: String
  )
}
