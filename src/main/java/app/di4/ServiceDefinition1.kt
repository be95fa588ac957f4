/*
 * Koin definition that returns a new PaymentMethodMapper on each call, needing nothing from the
 * scope and ignoring its parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.savepayment.PaymentMethodMapper

object ServiceDefinition1 : (Scope, ParametersHolder) -> PaymentMethodMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentMethodMapper {
        val bind = PaymentMethodMapper()
        return bind
    }
}
