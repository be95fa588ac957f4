/*
 * Starts account recovery through the fragment's viewModelOf. When params are absent, the user
 * account passed is null and the back state falls back to HomeState.
 */
package app.signinpassword

import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.presentation.model.LoginBackState

internal class OpenAccountRecoveryAction(
    private val fragment: SignInPasswordFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.viewModelOf().openAccountRecovery(
            userAccount = fragment.params?.userAccount,
            loginBackState = fragment.params?.loginBackState ?: LoginBackState.HomeState
        )
    }
}
