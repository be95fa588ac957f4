/*
 * Picks a registration use case for an auth method. Email and Phone each get a new action whose
 * construction configures Amplify again. Any other method throws UnsupportedAuthMethodException.
 */
package signup2

import auth.AmplifyHelper
import app.auth.AuthMethod
import auth.error.UnsupportedAuthMethodException
import registration.RegistrationUseCase
import registration.RegistrationUseCaseFactory

class SignUpActionProvider(
    private val helper: SignUpHelper,
    private val amplifyHelper: AmplifyHelper
) : RegistrationUseCaseFactory {
    override fun create(authParamType: AuthMethod): RegistrationUseCase =
        when (authParamType) {
            AuthMethod.Email -> EmailSignUpAction(helper, amplifyHelper)
            AuthMethod.Phone -> PhoneSignUpAction(helper, amplifyHelper)
            else -> throw UnsupportedAuthMethodException()
        }
}
