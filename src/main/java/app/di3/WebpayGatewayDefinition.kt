/*
 * Builds a WebPayServiceImpl whose single dependency is resolved from the scope by its inferred
 * constructor type; the object is internal to this module.
 */
package app.di3

import com.talnenor.universal.payment.webpay.WebPayServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebpayGatewayDefinition : Function2<Scope, ParametersHolder, WebPayServiceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WebPayServiceImpl = WebPayServiceImpl(scope.get())
}
