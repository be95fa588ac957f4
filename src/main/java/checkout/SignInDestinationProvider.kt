package checkout

import androidx.navigation.NavDirections
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState

/**
 * Opens sign-in with CartState as its back state.
 */
object SignInDestinationProvider : () -> NavDirections {
    override fun invoke(): NavDirections {
        return SignInFragment.createDirections(LoginBackState.CartState)
    }
}
