/*
 * Builds a new AccountRequestMapperImpl for Koin with no dependencies, ignoring both the scope and
 * the parameters.
 */
package app.di3

import com.talnenor.universal.data.reactor.user.AccountRequestMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AccountMapperFactory: (Scope, ParametersHolder) -> AccountRequestMapperImpl = { _, _ ->
    AccountRequestMapperImpl()
}
