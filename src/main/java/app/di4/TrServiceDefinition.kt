/*
 * Supplies Koin with a new TrService per call, needing no dependencies and ignoring both
 * arguments.
 */
package app.di4

import tr.TrService

object TrServiceDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TrService> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): TrService {
       return  TrService()
    }
}
