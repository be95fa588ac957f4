/*
 * Declares a Boolean use case that takes a payment id and an optional payment type.
 */
package account.usecase

import app.usecase.UseCase

interface SetPaymentMethodUseCase : UseCase<Boolean, SetPaymentMethodUseCase.Param> {
    data class Param(val paymentId: String, val paymentType: String?)
}
