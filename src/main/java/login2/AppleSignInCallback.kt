/*
 * Forwards an Apple sign-in result, whether success or failure, to
 * LoginViewModel.handleSocialSignIn, tagged as SocialNetwork.Apple.
 */
package login2

import com.talnenor.universal.domain.model.authorization.login.UserInfo
import com.talnenor.universal.presentation.model.SocialNetwork

class AppleSignInCallback(
    private val viewModel: LoginViewModel,
) : Function1<Result<UserInfo?>, Unit> {
    override fun invoke(result: Result<UserInfo?>) {
        viewModel.handleSocialSignIn(result, SocialNetwork.Apple)
    }
}
