package app.registration.ui

import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment

class CreatePasswordSubmitAction(
    private val fragment: RegistrationCreatePasswordFragment
) : (String) -> Any? {
    override operator fun invoke(password: String): Any? {
        // The password is passed as given with AuthType.CreateEmailPassword; the result is
        // returned untyped.
        return fragment.service.value.authPasswordField(password, AuthType.CreateEmailPassword)
    }
}
