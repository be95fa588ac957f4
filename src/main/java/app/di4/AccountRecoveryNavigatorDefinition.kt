package app.di4

import recovery.ui.AccountRecoveryNavigatorImpl

/**
 * Returns a new AccountRecoveryNavigatorImpl per call; neither argument is read.
 */
object AccountRecoveryNavigatorDefinition: Function2<fw.a_2, cw.a_2, AccountRecoveryNavigatorImpl> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): AccountRecoveryNavigatorImpl {
       return  AccountRecoveryNavigatorImpl()
    }
}
