/*
 * Builds the sign-in screen model from market config and maps any error to a single general alert.
 * A null config, or any null flag, gives false through orDefault(false). So with no config, every
 * option flag in SignInUi is off.
 */
package app.signin

import com.talnenor.universal.R
import com.talnenor.universal.domain.model.MarketConfig
import extensions.orDefault
import login2.SignInMapper
import app.ui.model.MessageUi
import app.ui.model.SignInUi
import app.support.StringProvider

class SignInStateMapper(private val res: StringProvider) : SignInMapper {

    override fun mapMarketConfig(config: MarketConfig?): SignInUi {
        val isEnableAppLogin = config?.loginAppleEnable.orDefault(false)
        val isEnableFacebookSignIn = config?.loginFacebookEnable.orDefault(false)
        val isEnableGoogleSignIn = config?.loginGoogleEnable.orDefault(false)
        val isEnableLoginWithOtp = config?.signInOtp.orDefault(false)
        val isEnableLoginWithPassword = config?.signInPassword.orDefault(false)
        // Stays null when the config or its phonePrefix is null; no default prefix is supplied.
        val phonePrefix = config?.phonePrefix
        return SignInUi(
            isEnableGoogleSignIn = isEnableGoogleSignIn,
            isEnableFacebookSignIn = isEnableFacebookSignIn,
            isEnableAppleSignIn = isEnableAppLogin,
            isEnableLoginWithOtp = isEnableLoginWithOtp,
            isEnableLoginWithPassWord = isEnableLoginWithPassword,
            phonePrefix = phonePrefix
        )
    }

    override fun mapError(throwable: Throwable): MessageUi {
        // The throwable is never inspected, so every error produces the same general message.
        val message = res.getString(R.string.error_general_error_message)
        return MessageUi.Alert(message)
    }

}
