package app.di4

import app.dradeza.DordaVanNavigatorImpl2

/**
 * Returns a new DordaVanNavigatorImpl2 per call; neither argument is read.
 */
object DordaVanNavigatorImpl2Definition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DordaVanNavigatorImpl2> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DordaVanNavigatorImpl2 {
       return  DordaVanNavigatorImpl2()
    }
}
