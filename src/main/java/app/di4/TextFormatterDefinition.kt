/*
 * Koin definition that wraps the shared StringProvider in a DefaultTextFormatter; appModule
 * registers it as the TextFormatter single, so it runs once per Koin instance.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.StringProvider
import textformat.DefaultTextFormatter

class TextFormatterDefinition private constructor() : (Scope, ParametersHolder) -> DefaultTextFormatter {
    companion object {
        @JvmField
        val instance = TextFormatterDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): DefaultTextFormatter {
        return DefaultTextFormatter(
            scope.get<StringProvider>()
        )
    }
}
