/*
 * Builds PaymentRepositoryImpl for Koin, resolving all six constructor arguments from the scope by
 * their declared types; a missing definition makes creation fail.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentRepositoryImpl

val CheckoutUseCaseFactory: (Scope, ParametersHolder) -> PaymentRepositoryImpl = { scope, _ ->
    PaymentRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
