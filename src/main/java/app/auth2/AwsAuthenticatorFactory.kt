/*
 * Maps each AuthMethod to a newly built LoginApi and passes each authenticator only the
 * collaborators it takes from the ones injected here. Email OTP, phone OTP, both password variants
 * and the three social providers all resolve through one exhaustive when.
 */
package app.auth2

import android.content.Context
import app.auth.AuthMethod
import app.login.LoginApi
import app.login.LoginApiFactory
import auth.AmplifyHelper
import signup2.SignUpHelper

class AwsAuthenticatorFactory(
    private val context: Context,
    private val loginHelper: LoginHelper,
    private val signUpHelper: SignUpHelper,
    private val amplifyHelper: AmplifyHelper
) : LoginApiFactory {
    override fun createLoginApi(authParamType: AuthMethod): LoginApi =
        when (authParamType) {
            AuthMethod.Email -> EmailOtpAuthenticator(loginHelper, amplifyHelper)
            AuthMethod.Phone -> AwsPhoneAuthenticator(amplifyHelper, signUpHelper, loginHelper)
            AuthMethod.EmailPassword -> EmailPasswordAuthenticator(loginHelper, amplifyHelper)
            AuthMethod.PhonePassword -> PhonePasswordAuthenticator(loginHelper, amplifyHelper)
            AuthMethod.Apple,
            AuthMethod.Google,
            AuthMethod.Facebook ->
                AwsSocialAuthenticator(context, amplifyHelper)
        }
}
