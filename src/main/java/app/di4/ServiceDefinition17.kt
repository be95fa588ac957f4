package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pricing.PriceFormatterImpl

/**
 * The parameters are unused; each invoke constructs a separate formatter on the market config.
 */
object ServiceDefinition17 : (Scope, ParametersHolder) -> PriceFormatterImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PriceFormatterImpl {
        val bind = PriceFormatterImpl(scope.get())
        return bind
    }
}
