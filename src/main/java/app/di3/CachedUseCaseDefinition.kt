/*
 * Supplies Koin with a MenuItemMapper built around the AttributesStore resolved from the same
 * scope, so an AttributesStore definition must exist whenever this is invoked.
 */
package app.di3

import app.menu2.MenuItemMapper
import app.store.AttributesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CachedUseCaseDefinition : Function2<Scope, ParametersHolder, MenuItemMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MenuItemMapper = MenuItemMapper(
        scope.get<AttributesStore>()
    )
}
