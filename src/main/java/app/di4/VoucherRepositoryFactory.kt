package app.di4

import app.profile.ProfileItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoucherRepositoryFactory : Function2<Scope, ParametersHolder, ProfileItemsProvider> {
    /**
     * The user store, market settings and strings are resolved by their parameter types from the
     * same scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileItemsProvider =
        ProfileItemsProvider(
            userManager = scope.get(),
            marketConfigProvider = scope.get(),
            stringRes = scope.get()
        )
}
