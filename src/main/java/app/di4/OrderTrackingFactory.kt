/*
 * Builds an AccountMenuProvider from six dependencies resolved from scope and matched by parameter
 * type: the user and market configuration managers, strings, build config, slice text builder and
 * context.
 */
package app.di4

import app.account3.AccountMenuProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderTrackingFactory : Function2<Scope, ParametersHolder, AccountMenuProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountMenuProvider =
        AccountMenuProvider(
            userManager = scope.get(),
            stringRes = scope.get(),
            marketConfigManager = scope.get(),
            buildConfigProvider = scope.get(),
            slicesTextBuilder = scope.get(),
            context = scope.get()
        )
}
