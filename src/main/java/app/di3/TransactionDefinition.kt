/*
 * Builds a TransactionRepositoryImpl from five dependencies resolved from the Koin scope: the cart
 * store, the app.store CheckoutStore, the order timing store, the order transaction storage and
 * the product repository. Arguments are positional, so their order must match the constructor's.
 */
package app.di3

import app.cart.CartStore
import product.ProductRepository
import app.store.CheckoutStore
import app.store.OrderTimingStore
import transaction.OrderTransactionStorage
import transaction.TransactionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransactionDefinition : Function2<Scope, ParametersHolder, TransactionRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TransactionRepositoryImpl = TransactionRepositoryImpl(
        scope.get<CartStore>(),
        scope.get<CheckoutStore>(),
        scope.get<OrderTimingStore>(),
        scope.get<OrderTransactionStorage>(),
        scope.get<ProductRepository>()
    )
}
