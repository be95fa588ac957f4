/*
 * Callback that ignores its argument and calls navigateToElveTo on the sign-up screen's navigator.
 */
package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

class CouponClickHandler(private val fragment: SignupFragment) :
    (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        fragment.navigator.navigateToElveTo()
    }
}
