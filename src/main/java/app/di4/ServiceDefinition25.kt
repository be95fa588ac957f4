/*
 * Koin definition that returns a new TextFormatter with no dependencies, ignoring both the scope
 * and the parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import text.TextFormatter

object ServiceDefinition25 : (Scope, ParametersHolder) -> TextFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): TextFormatter {
        val bind = TextFormatter()
        return bind
    }
}
