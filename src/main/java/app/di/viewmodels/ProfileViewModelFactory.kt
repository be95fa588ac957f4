/*
 * Creates a CartEventsViewModel that has no dependencies, so both the scope and params go unused.
 */
package app.di.viewmodels

import app.cart2.CartEventsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory object for CartEventsViewModel
 */
object ProfileViewModelFactory : (Scope, ParametersHolder) -> CartEventsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CartEventsViewModel {
        // Each invoke returns a new instance.
        return CartEventsViewModel()
    }
}
