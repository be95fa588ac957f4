package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import topping.ToppingPresenter

object NotificationFactory : Function2<Scope, ParametersHolder, ToppingPresenter> {
    /**
     * Both formatters are resolved from scope rather than constructed here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ToppingPresenter =
        ToppingPresenter(
            priceFormatter = scope.get(),
            toppingFormatter = scope.get()
        )
}
