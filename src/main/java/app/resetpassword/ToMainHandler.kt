/*
 * Ignores the received value and asks the reset-password presenter to open main.
 */
package app.resetpassword

import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ToMainHandler(private val fragment: ResetPasswordFragment) : (Unit?) -> Unit {
    override fun invoke(_value: Unit?) {
        ResetPasswordFragment.getPresenter(fragment).navigateToMain()
    }
}
