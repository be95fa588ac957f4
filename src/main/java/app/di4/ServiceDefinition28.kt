/*
 * Internal Koin definition that builds a CartItemDescriptionMapper from the scope's
 * StringProvider, SpannableBuilderFactory and RatioProvider plus Koin's Android context. Arguments
 * are evaluated left to right, so a missing dependency is reported before a missing context.
 */
package app.di4

import app.menu.viewholder.CartItemDescriptionMapper
import config.RatioProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.StringProvider
import ui.span.SpannableBuilderFactory

internal object ServiceDefinition28 : (Scope, ParametersHolder) -> CartItemDescriptionMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): CartItemDescriptionMapper {
        val bind = CartItemDescriptionMapper(scope.get<StringProvider>(), scope.get<SpannableBuilderFactory>(), scope.get<RatioProvider>(), scope.androidContext())
        return bind
    }
}
