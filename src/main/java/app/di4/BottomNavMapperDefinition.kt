/*
 * Hands Koin a fresh BottomNavMapper per call, built with no dependencies and ignoring both
 * arguments.
 */
package app.di4

import app.navigation2.BottomNavMapper

object BottomNavMapperDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BottomNavMapper> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): BottomNavMapper {
       return  BottomNavMapper()
    }
}
