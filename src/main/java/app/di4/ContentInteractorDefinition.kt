/*
 * Koin definition for ContentInteractor: each call resolves ContentRepository and AppExecutors
 * from the requesting scope and passes them in that order, ignoring any parameters given with the
 * lookup.
 */
package app.di4

import content.ContentInteractor
import content.ContentRepository
import executors.AppExecutors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentInteractorDefinition private constructor() : (Scope, ParametersHolder) -> ContentInteractor {
    companion object {
        @JvmField
        val instance = ContentInteractorDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): ContentInteractor {
        return ContentInteractor(
            scope.get<ContentRepository>(),
            scope.get<AppExecutors>()
        )
    }
}
