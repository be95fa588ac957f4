package app.di4

import app.menu4.MenuItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginFlowFactory : Function2<Scope, ParametersHolder, MenuItemMapper> {
    /**
     * Unlike the CaltaDexItemMapper factory, this one builds nothing inline: all four come from scope,
     * the context included.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MenuItemMapper =
        MenuItemMapper(
            currencyFormatter = scope.get(),
            attributesHelper = scope.get(),
            stringRes = scope.get(),
            context = scope.get()
        )
}
