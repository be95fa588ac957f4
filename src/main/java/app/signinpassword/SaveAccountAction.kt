/*
 * Opens signup for the given account, pairing it with the back state read from the fragment's
 * sign-in view model.
 */
package app.signinpassword

import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.presentation.model.UserAccount

internal class SaveAccountAction(
    private val fragment: SignInPasswordFragment,
) : Function1<UserAccount?, Unit> {
    override fun invoke(account: UserAccount?) {
        // A null account does nothing, because openSignup requires a non-null account.
        if (account != null) {
            fragment.viewModelOf().openSignup(
                account,
                fragment.signInViewModel.loginBackState
            )
        }
    }
}
