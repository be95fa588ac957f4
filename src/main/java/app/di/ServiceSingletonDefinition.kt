/*
 * Builds the StorageService held as the single StringFlowSource; it runs once per container, on
 * first resolution, with no dependencies.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.StorageService

internal object ServiceSingletonDefinition : (Scope, ParametersHolder) -> StorageService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageService {
        return StorageService()
    }
}
