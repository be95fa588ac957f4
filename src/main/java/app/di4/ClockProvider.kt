/*
 * Returns a new CheckoutNavFragment on each call, built without arguments, so the Koin scope is
 * not consulted.
 */
package app.di4

import checkout.CheckoutNavFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClockProvider : Function2<Scope, ParametersHolder, CheckoutNavFragment> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckoutNavFragment =
        CheckoutNavFragment()
}
