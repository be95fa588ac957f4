/*
 * Returns a new AccountRecoveryNavigatorImpl each time Koin calls it, and reads neither the scope
 * nor the parameters holder.
 */
package app.di4

import recovery.ui.AccountRecoveryNavigatorImpl

object AccountRecoveryNavigatorDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AccountRecoveryNavigatorImpl> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): AccountRecoveryNavigatorImpl {
       return  AccountRecoveryNavigatorImpl()
    }
}
