/*
 * Builds an ErrorMessageMapper for Koin from the scope's unqualified StringProvider and does not
 * read the parameters holder. A missing StringProvider makes the lookup throw.
 */
package app.di4

import app.error.ErrorMessageMapper
import app.support.StringProvider

object ErrorMessageMapperDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ErrorMessageMapper> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ErrorMessageMapper {
       return  ErrorMessageMapper(
           p1.get(StringProvider::class, null, null)
       )
    }
}
