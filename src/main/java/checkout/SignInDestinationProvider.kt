/*
 * Supplies a new sign-in argument bundle on each call, built with the cart back state.
 */
package checkout

import android.os.Bundle
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState

object SignInDestinationProvider : () -> Bundle {
    override fun invoke(): Bundle {
        return SignInFragment.bundleFor(LoginBackState.CartState)
    }
}
