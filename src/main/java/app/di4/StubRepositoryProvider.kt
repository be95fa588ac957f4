/*
 * Returns a new ProfileNavigatorFragment on each call; the fragment is created with no arguments,
 * so no scope lookups happen.
 */
package app.di4

import app.profile.ProfileNavigatorFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StubRepositoryProvider : Function2<Scope, ParametersHolder, ProfileNavigatorFragment> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileNavigatorFragment =
        ProfileNavigatorFragment()
}
