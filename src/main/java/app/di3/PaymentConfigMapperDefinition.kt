/*
 * Internal Koin definition that ignores its parameters and returns a new PaymentConfigMapperImpl
 * with no dependencies.
 */
package app.di3

import app.config3.PaymentConfigMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentConfigMapperDefinition : Function2<Scope, ParametersHolder, PaymentConfigMapperImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentConfigMapperImpl {
        return PaymentConfigMapperImpl()
    }
}
