/*
 * Builds a PaytmServiceImpl whose single dependency is resolved from the scope by the type Kotlin
 * infers from the constructor parameter.
 */
package app.di3

import com.talnenor.universal.payment.paytm.PaytmServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaytmGatewayDefinition : Function2<Scope, ParametersHolder, PaytmServiceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PaytmServiceImpl = PaytmServiceImpl(scope.get())
}
