/*
 * Returns a new EsService on each Koin call, with no dependencies and both arguments unread.
 */
package app.di4

import es.EsService

object EsServiceDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EsService> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): EsService {
       return  EsService()
    }
}
