/*
 * Koin definition creating OrderTransactionStorageImpl from two objects in the scope, with each
 * argument's type taken from its constructor position.
 */
package app.di3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transaction.OrderTransactionStorageImpl

object OrderTransactionStorageFactory : Lambda<OrderTransactionStorageImpl>(2), Function2<Scope, ParametersHolder, OrderTransactionStorageImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OrderTransactionStorageImpl(scope.get(), scope.get())
}
