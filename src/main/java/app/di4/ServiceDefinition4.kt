package app.di4

import app.navigation2.BottomNavDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are unused; every invoke yields a fresh delegate with no dependencies.
 */
object ServiceDefinition4 : (Scope, ParametersHolder) -> BottomNavDelegate {
    override fun invoke(scope: Scope, params: ParametersHolder): BottomNavDelegate {
        val bind = BottomNavDelegate()
        return bind
    }
}
