/*
 * Koin definition that builds CheckoutRepositoryImpl from a checkout store, an address mapper, a
 * log store and an order timing store, all resolved from the scope.
 */
package app.di3

import app.checkout.address.AddressEntityMapper
import app.checkout.address.CheckoutRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage2.LogStore
import app.store.CheckoutStore
import app.store.OrderTimingStore

object CheckoutRepositoryDefinition : Function2<Scope, ParametersHolder, CheckoutRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutRepositoryImpl {
        val addressStore: CheckoutStore = scope.get()
        val addressMapper: AddressEntityMapper = scope.get()
        val logStore: LogStore = scope.get()
        val timingStore: OrderTimingStore = scope.get()
        // The arguments are positional, and timingStore goes second, ahead of addressMapper, so
        // this order must track the constructor and not the order of the lookups above.
        return CheckoutRepositoryImpl(addressStore, timingStore, addressMapper, logStore)
    }
}
