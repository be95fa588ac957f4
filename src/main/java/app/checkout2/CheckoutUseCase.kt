/*
 * Declares a use-case contract whose produced value is a Checkout.
 */
package app.checkout2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Checkout

interface CheckoutUseCase :
    UseCase<Checkout, UseCase.UseCaseCompanion>
