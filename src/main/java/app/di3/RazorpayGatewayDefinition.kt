/*
 * Builds a RazorServiceImpl whose single dependency is resolved from the scope by the type Kotlin
 * infers from the constructor parameter.
 */
package app.di3

import com.talnenor.universal.payment.razorpay.RazorServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RazorpayGatewayDefinition : Function2<Scope, ParametersHolder, RazorServiceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RazorServiceImpl = RazorServiceImpl(scope.get())
}
