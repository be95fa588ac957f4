package app.di4

import app.menu4.MenuItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginFlowFactory : Function2<Scope, ParametersHolder, MenuItemMapper> {
    /**
     * Unlike the CaltaDexItemMapper factory, this one resolves toppingFormatter from scope instead
     * of building it inline.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MenuItemMapper =
        MenuItemMapper(
            priceFormatter = scope.get(),
            toppingFormatter = scope.get(),
            menuRepository3 = scope.get(),
            remoteConfig = scope.get()
        )
}
