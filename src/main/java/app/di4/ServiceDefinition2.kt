/*
 * Internal Koin definition that passes the list from getAll, holding every ActivityListener
 * instance the scope finds, to a new CompositeActivityListener. The list is empty when none are
 * defined.
 */
package app.di4

import eltafen.ActivityListener
import eltafen.CompositeActivityListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceDefinition2 : (Scope, ParametersHolder) -> CompositeActivityListener {
    override fun invoke(scope: Scope, params: ParametersHolder): CompositeActivityListener {
        val bind = CompositeActivityListener(scope.getAll<ActivityListener>())
        return bind
    }
}
