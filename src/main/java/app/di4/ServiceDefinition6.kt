/*
 * Koin definition that builds a PaymentUiMapper on the StringProvider resolved from the scope;
 * nothing is read from the parameters.
 */
package app.di4

import app.payment.PaymentUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.StringProvider

object ServiceDefinition6 : (Scope, ParametersHolder) -> PaymentUiMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentUiMapper {
        val bind = PaymentUiMapper(scope.get<StringProvider>())
        return bind
    }
}
