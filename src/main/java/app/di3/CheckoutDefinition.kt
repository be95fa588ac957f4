/*
 * Builds a ReactorMenuRepositoryImpl from eleven dependencies, each pulled from the Koin scope
 * with an untyped get() whose type Kotlin infers from the named constructor parameter it fills.
 * Because the arguments are named, this call stays correct even if the constructor's parameter
 * order changes.
 */
package app.di3

import app.menu2.ReactorMenuRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckoutDefinition : Function2<Scope, ParametersHolder, ReactorMenuRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReactorMenuRepositoryImpl = ReactorMenuRepositoryImpl(
        menu3Service = scope.get(),
        marketConfigStore = scope.get(),
        imageCache = scope.get(),
        gson = scope.get(),
        menuItemFactory = scope.get(),
        orderTimingStore = scope.get(),
        categoryRepository = scope.get(),
        upSellApi = scope.get(),
        dateHelper = scope.get(),
        cartRepository = scope.get(),
        sharedPreferences = scope.get()
    )
}
