package app.signin

import android.view.View
import androidx.lifecycle.viewModelScope
import app.event.LoginEvent
import app.usecase.UseCase
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.SocialNetwork
import login2.AppleSignInCallback
import login2.FacebookSignInCallback
import login2.GoogleSignInCallback

/**
 * The Apple, Facebook and Google buttons: tracks the start of the sign-in, switches loading on and
 * runs the network's sign-in use case with its callback, which holds the same view model.
 */
class OnSocialSignInClick(
    private val fragment: SignInFragment,
    private val network: SocialNetwork
) : View.OnClickListener {

    override fun onClick(view: View) = with(fragment.viewModel) {
        val method = when (network) {
            SocialNetwork.Apple -> "apple"
            SocialNetwork.Facebook -> "facebook"
            SocialNetwork.Google -> "google"
        }
        analytic.analytics.track(LoginEvent(hashMapOf("event_name" to "signup_login_started", "method" to method)))
        loadingState.value = true
        when (network) {
            SocialNetwork.Apple -> appleSignInUserUseCase.execute(viewModelScope, UseCase.UseCaseCompanion(), AppleSignInCallback(this))
            SocialNetwork.Facebook -> facebookSignInUserUseCase.execute(viewModelScope, UseCase.UseCaseCompanion(), FacebookSignInCallback(this))
            SocialNetwork.Google -> googleSignInUserUseCase.execute(viewModelScope, UseCase.UseCaseCompanion(), GoogleSignInCallback(this))
        }
    }

}
