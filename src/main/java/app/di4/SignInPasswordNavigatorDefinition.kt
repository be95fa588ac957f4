package app.di4

import app.signinpassword.SignInPasswordNavigatorImpl

/**
 * Returns a new SignInPasswordNavigatorImpl per call; neither argument is read.
 */
object SignInPasswordNavigatorDefinition: Function2<fw.a_2, cw.a_2, SignInPasswordNavigatorImpl> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): SignInPasswordNavigatorImpl {
       return  SignInPasswordNavigatorImpl()
    }
}
