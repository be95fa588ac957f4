/*
 * Builds the single AmplifyHelper instance as an AmplifyAuthInitializer, taking the Android
 * Context from the scope, which must already have a Context registered.
 */
package app.di

import android.content.Context
import auth.AmplifyAuthInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextSingletonDefinition : (Scope, ParametersHolder) -> AmplifyAuthInitializer {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AmplifyAuthInitializer {
        return AmplifyAuthInitializer(scope.get(Context::class, null,
        null))
    }
}
