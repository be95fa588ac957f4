package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import topping.ToppingPresenter

object NotificationFactory : Function2<Scope, ParametersHolder, ToppingPresenter> {
    /**
     * The item factory and the price formatter are resolved from scope, not constructed here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ToppingPresenter =
        ToppingPresenter(
            currencyFormatter = scope.get(),
            toppingItemFactory = scope.get()
        )
}
