package app.resetpassword

import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class CreateEmailPasswordHandler(private val fragment: ResetPasswordFragment) : (String) -> String {
    /**
     * The auth type is always CreateEmailPassword; callers cannot pass another.
     */
    override fun invoke(password: String) = fragment.serviceLazy.value.authPasswordField(
        password = password, authType = AuthType.CreateEmailPassword
    )
}
