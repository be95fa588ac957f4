/*
 * Koin definition that returns a new DealItemPresenter with no constructor arguments and leaves
 * the parameters holder unused.
 */
package app.di4

import deal.DealItemPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition27 : (Scope, ParametersHolder) -> DealItemPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): DealItemPresenter {
        val bind = DealItemPresenter()
        return bind
    }
}
