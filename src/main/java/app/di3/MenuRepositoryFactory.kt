/*
 * Builds the config repository for Koin, resolving each of its nine constructor arguments from the
 * scope by declared type, so each needs a matching definition.
 */
package app.di3

import app.config3.ReactorConfigRepositoryImpl as ConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ConfigRepositoryImpl is only the import alias for ReactorConfigRepositoryImpl, so the declared
 * type and the built class are the same.
 */
internal val MenuRepositoryFactory: (Scope, ParametersHolder) -> ConfigRepositoryImpl =
    { scope, _ ->
        ConfigRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
