/*
 * Koin definition that builds CartRequestBuilderImpl from six dependencies resolved from the
 * scope, ignoring any injection parameters.
 */
package app.di3

import com.talnenor.universal.data.reactor.cart.request.CartRequestBuilderImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartRequestBuilderFactory : Lambda<CartRequestBuilderImpl>(2), Function2<Scope, ParametersHolder, CartRequestBuilderImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartRequestBuilderImpl {
        // The type of each get() comes from the constructor parameter in that position, so a
        // missing registration fails when resolved, not at compile time.
        return CartRequestBuilderImpl(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get())
    }
}
