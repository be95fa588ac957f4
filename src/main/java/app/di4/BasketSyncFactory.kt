package app.di4

import app.signinpassword.ErrorMessageMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasketSyncFactory : Function2<Scope, ParametersHolder, ErrorMessageMapper> {
    /**
     * Builds an ErrorMessageMapper whose only dependency is the string provider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorMessageMapper =
        ErrorMessageMapper(
            stringRes = scope.get()
        )
}
