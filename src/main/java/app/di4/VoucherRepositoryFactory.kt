package app.di4

import app.profile.ProfileItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoucherRepositoryFactory : Function2<Scope, ParametersHolder, ProfileItemsProvider> {
    /**
     * Both navigator providers and the halo config are resolved by their parameter types from the
     * same scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileItemsProvider =
        ProfileItemsProvider(
            profileNavigatorProvider = scope.get(),
            haloConfigProvider = scope.get(),
            defaultNavigatorProvider = scope.get()
        )
}
