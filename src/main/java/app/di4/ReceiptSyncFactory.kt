package app.di4

import app.registration.ui.GeneralErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReceiptSyncFactory : Function2<Scope, ParametersHolder, GeneralErrorMapper> {
    /**
     * The only dependency is stringResources; its type comes from GeneralErrorMapper's constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GeneralErrorMapper =
        GeneralErrorMapper(
            stringResources = scope.get()
        )
}
