/*
 * Gives Koin a new PlacesMapper per call, taking no dependencies and reading neither argument.
 */
package app.di4

import app.location3.PlacesMapper

object PlacesMapperDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PlacesMapper> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): PlacesMapper {
       return  PlacesMapper()
    }
}
