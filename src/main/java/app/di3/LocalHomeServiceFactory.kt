/*
 * Koin definition building LocalHomeService from a single dependency resolved from the scope,
 * ignoring any parameters passed at injection.
 */
package app.di3

import app.reactor.promotion.LocalHomeService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalHomeServiceFactory : Lambda<LocalHomeService>(2), Function2<Scope, ParametersHolder, LocalHomeService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LocalHomeService(scope.get())
}
